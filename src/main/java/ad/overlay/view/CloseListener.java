/*
 * Single-method callback interface that is invoked to signal a close.
 */
package ad.overlay.view;

public interface CloseListener {
    void onClose();
}
