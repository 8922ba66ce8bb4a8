// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.LottieAnimationView (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie;

public class LottieAnimationView extends android.widget.ImageView {
    public LottieAnimationView(android.content.Context a0) {
        super(a0);
    }
}
