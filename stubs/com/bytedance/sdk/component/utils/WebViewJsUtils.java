// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.WebViewJsUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WebViewJsUtils {
    public WebViewJsUtils() {
    }
    public static java.lang.Object evaluateJs(com.bytedance.sdk.component.widget.SSWebView a0, java.lang.String a1) {
        return null;
    }
}
