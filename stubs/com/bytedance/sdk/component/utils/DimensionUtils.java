// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DimensionUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DimensionUtils {
    public DimensionUtils() {
    }
    public static int dp(android.content.Context a0, float a1) {
        return (int) (a1 * a0.getResources().getDisplayMetrics().density + 0.5f);
    }
}
