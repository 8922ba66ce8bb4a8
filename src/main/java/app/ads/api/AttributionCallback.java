package app.ads.api;

public interface AttributionCallback {
}
