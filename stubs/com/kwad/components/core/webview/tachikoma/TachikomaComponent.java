// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TachikomaComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaComponent {
    public TachikomaComponent() {}
    public TachikomaComponent(long p0, java.lang.Object p1) {}
    public void release() {}
    public void a(java.lang.Object p0, java.lang.Object p1, com.kwad.components.ad.interstitial.tachikoma.InterstitialTachikomaPage p2) {}
}
