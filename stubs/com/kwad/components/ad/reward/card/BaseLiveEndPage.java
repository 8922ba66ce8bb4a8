// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.BaseLiveEndPage: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class BaseLiveEndPage {
    public com.kwad.sdk.mvp.Presenter.RootView mRootView;
    public BaseLiveEndPage() {}
    public com.kwad.sdk.core.response.model.AdInfo getAuthorIcon(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public java.lang.Object getAuthorName(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public android.content.Context getContext() { return null; }
    public void bindData(com.kwad.components.ad.reward.card.PageModel p0) {}
    public void setClickScene(int p0) {}
    public void inflateStub(android.view.ViewGroup p0, java.lang.Object p1, java.lang.Object p2) {}
    public static class Super {
        public Super() {}
    }
}
