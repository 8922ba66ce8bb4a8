// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.image.RoundImageView (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView extends android.widget.ImageView {
    public RoundImageView(android.content.Context a0) {
        super(a0);
    }
}
