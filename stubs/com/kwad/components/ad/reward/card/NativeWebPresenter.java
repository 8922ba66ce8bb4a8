// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.NativeWebPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class NativeWebPresenter {
    public NativeWebPresenter() {}
    public NativeWebPresenter(com.kwad.sdk.core.webview.KsAdWebView p0, android.view.ViewGroup p1, java.lang.Object p2, java.lang.Object p3) {}
    public void bindData(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) {}
}
