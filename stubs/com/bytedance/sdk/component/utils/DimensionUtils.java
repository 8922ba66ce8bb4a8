// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DimensionUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DimensionUtils {
    public DimensionUtils() {
    }
    public static java.lang.Object dp(android.content.Context a0, float a1) {
        return null;
    }
}
