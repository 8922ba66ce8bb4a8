/*
 * Listener with a single onFinish call that passes no arguments.
 */
package app.ads.callback;

public interface FinishListener {
    void onFinish();
}
