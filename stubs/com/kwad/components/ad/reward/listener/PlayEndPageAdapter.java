// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.PlayEndPageAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter extends com.kwad.components.ad.reward.listener.PlayEndPageListener {
    public PlayEndPageAdapter() {}
    public void onPlayEnd() {}
}
