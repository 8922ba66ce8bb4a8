// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.PlayEndPageListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListener {
    public PlayEndPageListener() {}
}
