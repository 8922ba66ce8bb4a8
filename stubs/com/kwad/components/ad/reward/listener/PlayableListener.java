// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.PlayableListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class PlayableListener {
    public PlayableListener() {}
    public void hideContainer() {}
    public void onPlayableSourceChanged(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableStatus p1) {}
    public void showContainer() {}
}
