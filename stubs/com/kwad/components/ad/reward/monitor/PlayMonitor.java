// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.PlayMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class PlayMonitor {
    public PlayMonitor() {}
    public static void reportPlayError(java.lang.Object p0, com.kwad.sdk.core.response.model.AdTemplate p1, java.lang.Object p2, int p3, long p4) {}
    public static void reportPlayStart(java.lang.Object p0, com.kwad.sdk.core.response.model.AdTemplate p1, java.lang.Object p2) {}
}
