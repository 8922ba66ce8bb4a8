/*
 * Single-method callback invoked with no arguments when work completes.
 */
package app.ads.callback;

public interface CompleteListener {
    void onFinish();
}
