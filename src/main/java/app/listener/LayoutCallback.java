package app.listener;

/**
 * Told when a floating window's container has been laid out.
 */
public interface LayoutCallback {
    void onLayout();
}
