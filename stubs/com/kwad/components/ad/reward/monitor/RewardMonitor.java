// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.RewardMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public RewardMonitor() {}
    public static void reportTkRenderFailed(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) {}
    public static void report(java.lang.Object p0, java.lang.String p1) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2, java.lang.String p3) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2, java.lang.String p3, long p4, int p5) {}
    public static void report(java.lang.Object p0, java.lang.String p1, java.lang.String p2, long p3) {}
}
