// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.tkcard.LivePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen.tkcard;

public class LivePresenter extends com.kwad.components.ad.reward.presenter.tk.TkLivePresenter {
    public LivePresenter() {}
}
