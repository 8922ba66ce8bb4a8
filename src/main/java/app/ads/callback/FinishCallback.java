/*
 * Callback with one no-argument onFinish method and no result value.
 */
package app.ads.callback;

public interface FinishCallback {
    void onFinish();
}
