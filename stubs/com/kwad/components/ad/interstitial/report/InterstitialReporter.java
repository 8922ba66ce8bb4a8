// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.report.InterstitialReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.report;

public class InterstitialReporter {
    private static final InterstitialReporter sInstance = new InterstitialReporter();
    public InterstitialReporter() {}
    public static com.kwad.components.ad.interstitial.report.InterstitialReporter getInstance() { return sInstance; }
    public void reportRequest(java.lang.Object p0) {}
    public void reportResponse(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public void reportResult(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public void reportError(int p0, java.lang.String p1, java.lang.Object p2) {}
    public void reportEvent(java.lang.Object p0, long p1, long p2) {}
}
