/*
 * Callback reporting error messages separately for load, show, click and close.
 */
package app.ads.callback;

public interface MessageCallback {
    void onLoadError(String message);
    void onShowError(String message);
    void onClickError(String message);
    void onCloseError(String message);
}
