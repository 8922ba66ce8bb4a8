// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.jsbridge.PlayerCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.jsbridge;

public class PlayerCallback {
    public PlayerCallback() {}
    public void onSkip() {}
}
