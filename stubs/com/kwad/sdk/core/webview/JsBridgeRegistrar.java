// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.JsBridgeRegistrar: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview;

public class JsBridgeRegistrar {
    public com.kwad.sdk.core.view.AdBaseFrameLayout adBaseFrameLayout;
    public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer rootContainer;
    public com.kwad.sdk.core.webview.KsAdWebView webView;
    public JsBridgeRegistrar() {}
    public void setAdTemplateList(java.util.List p0) {}
}
