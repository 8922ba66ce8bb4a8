// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.api.player.AdWaynePlayerComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.api.player;

public class AdWaynePlayerComponent {
    public AdWaynePlayerComponent() {}
}
