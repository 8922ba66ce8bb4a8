// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.portrait.PortraitPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.portrait;

public class PortraitPresenter {
    public PortraitPresenter() {}
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
}
