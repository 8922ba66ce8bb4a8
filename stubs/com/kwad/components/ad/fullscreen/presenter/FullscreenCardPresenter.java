// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.presenter.FullscreenCardPresenter (a part of the full-screen video page): a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen.presenter;

public class FullscreenCardPresenter {
    public FullscreenCardPresenter() {}
}
