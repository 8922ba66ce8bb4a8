// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.jsbridge.PlayableCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.jsbridge;

public class PlayableCallback {
    public PlayableCallback() {}
    public void onReady() {}
}
