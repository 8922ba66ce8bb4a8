// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.WebViewUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewUtils {
    public WebViewUtils() {
    }
    public static void loadJavascript(android.webkit.WebView a0, java.lang.String a1) {
    }
    public static void loadJavascript(com.bytedance.sdk.component.web.WebViewHolder a0, java.lang.String a1) {
    }
}
