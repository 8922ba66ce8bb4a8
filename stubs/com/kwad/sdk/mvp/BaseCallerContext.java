// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.BaseCallerContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class BaseCallerContext {
    public static com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer mRootContainer;
    public BaseCallerContext() {}
    public void handleAction(int p0, android.content.Context p1, int p2, int p3) {}
}
