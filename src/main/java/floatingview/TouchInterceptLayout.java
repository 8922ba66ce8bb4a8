package floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.listener.LayoutCallback;
import app.listener.TouchListener;

/**
 * The container of a floating window: it passes every touch to its touch listener before its children see it,
 * and tells its layout listener when it has been laid out.
 */
@SuppressLint("ViewConstructor")
public class TouchInterceptLayout extends FrameLayout {

    public final FloatingConfig config;
    public TouchListener touchListener;
    public LayoutCallback layoutListener;

    public TouchInterceptLayout(Context context, FloatingConfig config) {
        super(context);
        this.config = config;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onTouchEvent(ev);
        }
        return config.clickable || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouchEvent(event);
        }
        return config.clickable || super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layoutListener != null) {
            layoutListener.onLayout();
        }
    }
}
