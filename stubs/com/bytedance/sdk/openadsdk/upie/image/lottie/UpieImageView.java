// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.image.lottie;

public class UpieImageView {
    public UpieImageView() {
    }
    public void setScaleType(android.widget.ImageView.ScaleType a0) {
    }
}
