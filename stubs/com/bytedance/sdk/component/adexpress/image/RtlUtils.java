// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.RtlUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class RtlUtils {
    public RtlUtils() {
    }
    public static boolean isRtl(android.content.Context a0) {
        return false;
    }
}
