// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.tk.TkLivePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.tk;

public class TkLivePresenter {
    public TkLivePresenter() {}
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
}
