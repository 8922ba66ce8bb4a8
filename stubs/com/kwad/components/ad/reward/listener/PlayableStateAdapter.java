// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.PlayableStateAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class PlayableStateAdapter {
    public java.lang.Object adRewardPresenter;
    public java.lang.Object mAdTemplate;
    public com.kwad.components.ad.reward.AdRewardPresenter.PlayControl playControl;
    public PlayableStateAdapter() {}
    public void onSourceSelected(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableCallback p1) {}
    public java.lang.Object getActivity() { return null; }
    public void onSourceCleared() {}
    public void setPlayableSource(com.kwad.components.core.playable.PlayableSource p0) {}
    public void setPlayablePaused(boolean p0) {}
}
