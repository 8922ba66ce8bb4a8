// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.TkRenderMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class TkRenderMonitor {
    public TkRenderMonitor() {}
    public static void recordFailure(java.lang.Object p0, int p1) {}
    public static void recordFailure(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) {}
}
