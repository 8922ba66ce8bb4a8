// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.PlayableStateAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class PlayableStateAdapter implements com.kwad.components.ad.reward.listener.PlayableStateListener {
    public PlayableStateAdapter() {}
    public void onSourceSelected(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableCallback p1) {}
    public void onSourceCleared() {}
}
