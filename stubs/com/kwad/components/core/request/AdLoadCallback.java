// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.AdLoadCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class AdLoadCallback {
    public AdLoadCallback() {}
    public java.lang.Object getVideoPreCacheValue() { return null; }
    public void getBannerConfigFlag() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public static java.lang.Object preload(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p1, com.kwad.components.ad.view.precache.PreloadCallback p2) { return null; }
}
