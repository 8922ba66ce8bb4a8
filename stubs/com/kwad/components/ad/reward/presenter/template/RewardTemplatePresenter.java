// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.template.RewardTemplatePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.template;

public class RewardTemplatePresenter {
    public RewardTemplatePresenter() {}
    public RewardTemplatePresenter(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
}
