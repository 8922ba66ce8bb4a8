// Stand-in for com.qq.e.ads.nativ.widget.NativeAdContainer of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: the frame that holds a native ad's views.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
