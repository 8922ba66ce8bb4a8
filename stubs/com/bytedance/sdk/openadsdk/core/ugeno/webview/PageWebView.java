// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
    public PageWebView() {
    }
    public static void release(org.json.JSONObject a0) {
    }
    public static void setDownloadListener(org.json.JSONObject a0, android.webkit.DownloadListener a1) {
    }
}
