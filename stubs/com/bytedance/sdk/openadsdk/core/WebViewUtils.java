// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.WebViewUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class WebViewUtils {
    public WebViewUtils() {
    }
    public static boolean isViewVisible(com.bytedance.sdk.component.widget.SSWebView a0, int a1, int a2) {
        return false;
    }
}
