package app.listener;

import android.view.MotionEvent;

/**
 * Told of every touch that reaches a floating window's container.
 */
public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
