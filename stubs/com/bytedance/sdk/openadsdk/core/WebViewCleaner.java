// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.WebViewCleaner (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class WebViewCleaner {
    public WebViewCleaner() {
    }
    public static void clear(com.bytedance.sdk.component.widget.SSWebView a0) {
    }
    public static void detachFromActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, com.bytedance.sdk.component.widget.SSWebView a1) {
    }
}
