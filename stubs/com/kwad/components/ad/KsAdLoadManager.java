// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.KsAdLoadManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad;

public class KsAdLoadManager {
    private static final KsAdLoadManager sInstance = new KsAdLoadManager();
    public KsAdLoadManager() {}
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return sInstance; }
    public void cacheLoadedAds(java.util.List p0) {}
    public void cacheNativeAds(java.util.ArrayList p0) {}
    public void loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) { if (p0 == null) return;
        final com.kwad.components.core.request.model.AdLoadRequest request = p0;
        final com.kwad.sdk.core.response.model.AdResultData data = new com.kwad.sdk.core.response.model.AdResultData();
        java.util.List<com.kwad.sdk.core.response.model.AdTemplate> list = new java.util.ArrayList<>();
        for (int i = 0; i < request.getAdNum(); i++) {
            com.kwad.sdk.core.response.model.AdTemplate t = new com.kwad.sdk.core.response.model.AdTemplate();
            t.posId = request.getPosId();
            t.mAdScene = request.impInfo != null ? request.impInfo.adScene : null;
            list.add(t);
        }
        data.setAdTemplateList(list);
        com.kwad.sdk.utils.IoUtils.postOnUiThread(new Runnable() { public void run() { request.deliver(data); } });
    }
    // a request is answered with plain ads made from it; no network
}
