/*
 * Callback receiving a string value on action, or a cancellation notice.
 */
package app.ads.callback;

public interface ActionListener {
    void onAction(String value);
    void onCancel();
}
