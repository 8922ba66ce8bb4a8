// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.PlayableManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class PlayableManager {
    private static final PlayableManager sInstance = new PlayableManager();
    public PlayableManager() {}
    public static com.kwad.components.ad.reward.PlayableManager getInstance() { return sInstance; }
    public void addListener(com.kwad.components.ad.reward.listener.PlayableListener p0) {}
    public void removeListener(com.kwad.components.ad.reward.listener.PlayableListener p0) {}
    public void registerListener(com.kwad.components.ad.reward.listener.PlayableStateListener p0) {}
    public void unregisterListener(com.kwad.components.ad.reward.listener.PlayableStateListener p0) {}
    public void notifySource(com.kwad.components.core.playable.PlayableSource p0) {}
    public void setSource(int p0) {}
    public void dismiss() {}
    public void addPlayableStateListener(java.lang.Object p0) {}
    public void removePlayableStateListener(java.lang.Object p0) {}
}
