// Stand-in for the Pangle SDK's com.bytedance.sdk.component.webcore.WebViewHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.webcore;

public class WebViewHolder extends com.bytedance.sdk.component.webview.WebViewHolder {
    public WebViewHolder(android.content.Context a0) {
        super(a0);
    }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webpool.JsBridgeHolder a0, java.lang.String a1) {
    }
    public void removeJavascriptInterface(java.lang.String a0) {
    }
}
