/*
 * Single-method listener whose onFinish carries no data, only the signal.
 */
package app.ads.callback;

public interface ExitListener {
    void onFinish();
}
