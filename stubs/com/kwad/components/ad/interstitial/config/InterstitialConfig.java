// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.config.InterstitialConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.config;

public class InterstitialConfig {
    public InterstitialConfig() {}
    public static int getCloseDuration(com.kwad.sdk.core.response.model.AdInfo p0) { return 0; }
}
