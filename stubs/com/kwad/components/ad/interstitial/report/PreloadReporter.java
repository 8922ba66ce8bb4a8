// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.report.PreloadReporter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.report;

public class PreloadReporter {
    private static final PreloadReporter sInstance = new PreloadReporter();
    public PreloadReporter() {}
    public static com.kwad.components.ad.interstitial.report.PreloadReporter getInstance() { return sInstance; }
    public void reportPreloadError(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1) {}
    public void reportPreloadStart(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
