// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.sf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class sf {
    public sf() {
    }

    /** dp to px, rounded. */
    public static int m(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
