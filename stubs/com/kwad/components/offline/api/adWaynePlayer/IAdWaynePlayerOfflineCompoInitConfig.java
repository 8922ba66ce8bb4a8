// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    default com.kwad.components.offline.api.core.api.IOfflineCompoWrapper wrapper() { return null; }
    default com.kwad.components.offline.api.core.soloader.ISoLoader soLoader() { return null; }
    default void loadSo(android.content.Context p0, com.kwad.components.offline.api.core.soloader.SoLoadListener p1) {}
}
