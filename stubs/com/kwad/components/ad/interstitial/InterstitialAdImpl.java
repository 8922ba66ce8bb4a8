// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.InterstitialAdImpl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial;

public class InterstitialAdImpl {
    public InterstitialAdImpl() {}
    public static java.lang.Object create(com.kwad.sdk.core.response.model.AdResultData p0) { return null; }
}
