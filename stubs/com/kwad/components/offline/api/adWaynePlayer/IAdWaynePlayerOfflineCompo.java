// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo: the offline video player component.
package com.kwad.components.offline.api.adWaynePlayer;

public interface IAdWaynePlayerOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<IAdWaynePlayerOfflineCompoInitConfig> {
}
