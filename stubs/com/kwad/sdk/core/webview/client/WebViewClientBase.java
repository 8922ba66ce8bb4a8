// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.client.WebViewClientBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.client;

public class WebViewClientBase {
    public java.lang.String mUniqueId;
    public WebViewClientBase() {}
    public void onPageFinished(android.webkit.WebView p0, java.lang.String p1) {}
    public void onPageStarted(android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2) {}
    public void onReceivedError(android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3) {}
    public boolean onRenderProcessGone(android.webkit.WebView p0, android.webkit.RenderProcessGoneDetail p1) { return false; }
    public void setNeedHybridLoad(boolean p0) {}
    public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) { return false; }
}
