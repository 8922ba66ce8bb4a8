package app.ads.api;

public interface AdLayoutHolder {
}
