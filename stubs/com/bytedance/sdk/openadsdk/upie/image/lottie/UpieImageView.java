// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView (the SDK is not in this build):
// a plain ImageView; it loads nothing (no network). Only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UpieImageView extends ImageView {
    public UpieImageView(Context context, AttributeSet attrs, Object options) {
        super(context, attrs);
    }
    public void loadImage(Object source, Object url) {
    }
}
