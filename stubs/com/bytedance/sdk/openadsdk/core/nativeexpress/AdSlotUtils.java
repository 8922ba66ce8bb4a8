// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.AdSlotUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class AdSlotUtils {
    public AdSlotUtils() {
    }
    public static java.lang.Object getSlotType(java.lang.String a0) {
        return null;
    }
}
