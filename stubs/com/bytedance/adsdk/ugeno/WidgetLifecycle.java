// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.WidgetLifecycle (the SDK is not in this build):
// the lifecycle a ugeno widget goes through (bind, attach, measure, layout, draw, detach). Only the members its implementers override.
package com.bytedance.adsdk.ugeno;

import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.layout.RippleState;

public interface WidgetLifecycle {
    void onBind();
    void onAttach();
    void onDetach();
    void onLayout(int left, int top, int right, int bottom);
    int[] measure(int widthMeasureSpec, int heightMeasureSpec);
    void drawRipple(Canvas canvas, RippleState rippleState);
    void onDraw(Canvas canvas);
    void onSizeChanged(int w, int h, int oldw, int oldh);
    void onLayoutDone();
}
