// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.util.BitmapBlur (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class BitmapBlur {
    public BitmapBlur() {
    }
    public static android.graphics.Bitmap blur(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, android.graphics.Bitmap a1, int a2) {
        return null;
    }
}
