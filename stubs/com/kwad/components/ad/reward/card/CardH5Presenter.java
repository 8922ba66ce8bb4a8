// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.CardH5Presenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class CardH5Presenter {
    public CardH5Presenter() {}
    public CardH5Presenter(com.kwad.sdk.core.webview.KsAdWebView p0, android.view.ViewGroup p1, java.lang.Object p2, java.lang.Object p3) {}
    public void release() {}
    public java.lang.Object setCallback(com.kwad.components.ad.reward.card.CardH5Callback p0) { return null; }
    public void bindData(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.view.AdBaseFrameLayout p1) {}
}
