// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.JsBridgeRegistrar: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview;

public class JsBridgeRegistrar {
    public java.lang.Object adBaseFrameLayout;
    public java.lang.Object rootContainer;
    public com.kwad.sdk.core.webview.KsAdWebView webView;
    public JsBridgeRegistrar() {}
    public void setAdTemplateList(java.util.List p0) {}
    public com.kwad.sdk.core.webview.JsBridgeRegistrar setAdTemplate(java.lang.Object p0) { return this; }
}
