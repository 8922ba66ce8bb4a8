/*
 * Caps a ScrollView's height at half the screen's pixel height and leaves width measurement to
 * ScrollView.
 */
package com.eldevia.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * 限定高度为半个屏幕的ScrollView
 *
 */
public class HalfHeightScrollView extends ScrollView {
    /**
     * Kept for onMeasure, which casts it to an Activity to read display metrics.
     */
    private Context context;
    public HalfHeightScrollView(Context context) {
        super(context);
        this.context = context ;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute instead of delegating to the two-argument
        // ScrollView constructor.
        super(context, attrs, 0);
        this.context = context ;
    }

    public HalfHeightScrollView(Context context,
                                AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context ;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            // If the context is not an Activity the cast throws, the catch ignores it, and the
            // parent's height spec is used unchanged.
            Activity ac = (Activity) context ;
            Display display = ac.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Replaces the parent's height spec with AT_MOST half the display height: a 1920-pixel
            // display caps the view at 960, whatever the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    metrics.heightPixels / 2,
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
