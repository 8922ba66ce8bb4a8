// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.image.RoundImageView (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public RoundImageView() {
    }
    public void setColorFilter(int a0) {
    }
    public void setScaleType(android.widget.ImageView.ScaleType a0) {
    }
}
