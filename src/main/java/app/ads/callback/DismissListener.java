/*
 * Single-method listener with a no-argument onFinish notification.
 */
package app.ads.callback;

public interface DismissListener {
    void onFinish();
}
