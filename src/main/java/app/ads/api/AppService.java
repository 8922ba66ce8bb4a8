package app.ads.api;

public interface AppService {
}
