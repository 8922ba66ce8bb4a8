// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ui.UiUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ui;

public class UiUtils {
    public UiUtils() {
    }
    public static int dipToPx(android.content.Context a0, float a1) {
        return 0;
    }
}
