// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.KsAdLoadManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad;

public class KsAdLoadManager {
    private static final KsAdLoadManager sInstance = new KsAdLoadManager();
    public KsAdLoadManager() {}
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return sInstance; }
    public void cacheLoadedAds(java.util.List p0) {}
    public void cacheNativeAds(java.util.ArrayList p0) {}
}
