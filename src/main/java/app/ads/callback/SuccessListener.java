/*
 * Single-method listener with a no-argument onSuccess notification.
 */
package app.ads.callback;

public interface SuccessListener {
    void onSuccess();
}
