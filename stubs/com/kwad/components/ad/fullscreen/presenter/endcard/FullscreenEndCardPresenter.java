// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.presenter.endcard.FullscreenEndCardPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen.presenter.endcard;

public class FullscreenEndCardPresenter {
    public FullscreenEndCardPresenter() {}
}
