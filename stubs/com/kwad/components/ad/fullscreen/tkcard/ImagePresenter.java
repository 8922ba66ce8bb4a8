// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.tkcard.ImagePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen.tkcard;

public class ImagePresenter extends com.kwad.components.ad.reward.presenter.tk.TkImagePresenter {
    public ImagePresenter() {}
}
