// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.adWaynePlayer;

public class IAdWaynePlayerOfflineCompo {
    public IAdWaynePlayerOfflineCompo() {}
    public java.lang.Object init(android.content.Context p0, java.lang.Object p1, com.kwad.components.offline.api.InitCallBack p2) { return null; }
}
