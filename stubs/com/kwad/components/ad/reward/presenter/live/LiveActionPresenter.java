// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.live.LiveActionPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.live;

public class LiveActionPresenter {
    public LiveActionPresenter() {}
}
