/*
 * Status listener: ready signal, failure with a string code, or warning message.
 */
package app.ads.callback;

public interface StatusListener {
    void onReady();
    void onFailed(String code);
    void onWarning(String message);
}
