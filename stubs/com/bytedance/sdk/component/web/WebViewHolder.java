// Stand-in for the Pangle SDK's com.bytedance.sdk.component.web.WebViewHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.web;

public class WebViewHolder extends com.bytedance.sdk.component.widget.web.BizWebView {
    public WebViewHolder(android.content.Context a0) {
        super(a0);
    }
    public void addJavascriptInterface(java.lang.Object a0, java.lang.String a1) {
    }
    public void evaluateJavascript(java.lang.String a0, java.lang.Object a1) {
    }
    public java.lang.String getUrl() {
        return null;
    }
    public java.lang.String getUserAgentString() {
        return null;
    }
    public android.view.View getView() {
        return null;
    }
    public android.webkit.WebView getWebView() {
        return null;
    }
    public void removeJavascriptInterface(java.lang.String a0) {
    }
    public void setUserAgentString(java.lang.String a0) {
    }
}
