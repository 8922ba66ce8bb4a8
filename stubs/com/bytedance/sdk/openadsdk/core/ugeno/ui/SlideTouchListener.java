// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.ui.SlideTouchListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.ui;

public class SlideTouchListener implements android.view.View.OnTouchListener {
    private final Callback callback;
    private final int minDistance;
    private float downY;
    public SlideTouchListener(android.content.Context a0, Callback a1, int a2) {
        this.callback = a1;
        this.minDistance = a2;
    }
    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case android.view.MotionEvent.ACTION_UP:
                if (callback != null) {
                    if (downY - event.getY() > minDistance) {
                        callback.onSlide();
                    } else {
                        callback.onClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }
    public interface Callback {
        void onClick();
        void onSlide();
    }
}
