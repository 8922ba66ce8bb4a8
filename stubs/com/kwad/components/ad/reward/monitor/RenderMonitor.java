// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.RenderMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class RenderMonitor {
    public RenderMonitor() {}
    public static void reportRenderFail(java.lang.Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) {}
    public static void reportPlayError(java.lang.Object p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
}
