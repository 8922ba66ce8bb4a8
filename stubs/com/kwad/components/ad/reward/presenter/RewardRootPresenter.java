// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.RewardRootPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class RewardRootPresenter {
    public RewardRootPresenter() {}
}
