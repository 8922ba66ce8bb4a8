package app.floatwindow.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told what happens to a floating window: shown, hidden, dragged, and clicked when a touch ends
 * after a drag.
 */
public interface FloatLifecycle {

    /** The floating view was shown. */
    void onCloseClick(View view);

    /** The floating view was hidden. */
    void onCopyAllClick(View view);

    /** The floating view is being dragged. */
    void onTouch(View view, MotionEvent event);

    /** A drag of the floating view ended. */
    void onClearClick(View view);
}
