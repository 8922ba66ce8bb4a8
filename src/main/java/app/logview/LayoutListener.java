package app.logview;

/**
 * A view shown in a floating window that wants to know when the window has laid it out.
 */
public interface LayoutListener {
    void onLayout();
}
