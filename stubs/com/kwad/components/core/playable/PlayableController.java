// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.playable.PlayableController: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.playable;

public class PlayableController {
    public PlayableController() {}
    public void addClickListener(com.kwad.components.ad.reward.jsbridge.PlayableHandler p0) {}
    public void removeClickListener(com.kwad.components.ad.reward.jsbridge.PlayableHandler p0) {}
}
