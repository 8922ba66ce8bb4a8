// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.EndCardPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class EndCardPresenter {
    public EndCardPresenter() {}
    public EndCardPresenter(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1, boolean p2) {}
    public boolean onBackPressed() { return false; }
}
