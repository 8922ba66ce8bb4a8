// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.RewardContainerPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class RewardContainerPresenter {
    public RewardContainerPresenter() {}
    public RewardContainerPresenter(com.kwad.sdk.core.response.model.AdInfo p0, android.view.ViewGroup p1) {}
}
