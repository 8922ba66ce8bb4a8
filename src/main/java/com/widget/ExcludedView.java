package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A part of a native ad's layout that is left out of the views the ad registers as clickable. */
public class ExcludedView extends FrameLayout {
    public ExcludedView(Context context) {
        super(context);
    }

    public ExcludedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
