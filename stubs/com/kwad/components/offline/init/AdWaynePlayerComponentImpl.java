// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.init.AdWaynePlayerComponentImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.init;

public class AdWaynePlayerComponentImpl {
    public AdWaynePlayerComponentImpl() {}
    public AdWaynePlayerComponentImpl(com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo p0) {}
}
