// Stand-in for the Pangle SDK's com.bytedance.sdk.component.webview.WebViewHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.webview;

public class WebViewHolder extends com.bytedance.sdk.component.web.WebViewHolder {
    public WebViewHolder(android.content.Context a0) {
        super(a0);
    }
    /**
     * Returns null, and each settings setter here ignores its argument, unlike the SDK's holder,
     * which applies them to its WebView.
     */
    public android.webkit.WebView getWebView() {
        return null;
    }
    public void removeJavascriptInterface(java.lang.String a0) {
    }
    public void setAllowFileAccess(boolean a0) {
    }
    public void setAllowFileAccessFromFileURLs(boolean a0) {
    }
    public void setAllowUniversalAccessFromFileURLs(boolean a0) {
    }
    public void setBlockNetworkImage(boolean a0) {
    }
    public void setDisplayZoomControls(boolean a0) {
    }
    public void setDomStorageEnabled(boolean a0) {
    }
    public void setJavaScriptEnabled(boolean a0) {
    }
    public void setLayerType(int a0, java.lang.Object a1) {
    }
    public void setLoadWithOverviewMode(boolean a0) {
    }
    public void setMediaPlaybackRequiresUserGesture(boolean a0) {
    }
    public void setMixedContentMode(int a0) {
    }
    public void setSavePassword(boolean a0) {
    }
    public void setSupportZoom(boolean a0) {
    }
    public void setUseWideViewPort(boolean a0) {
    }
}
