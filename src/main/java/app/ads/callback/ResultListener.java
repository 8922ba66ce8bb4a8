/*
 * Listener receiving either a string result on load or a failure message.
 */
package app.ads.callback;

public interface ResultListener {
    void onLoad(String result);
    void onFail(String message);
}
