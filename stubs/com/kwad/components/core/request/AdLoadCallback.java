// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.request.AdLoadCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.request;

public class AdLoadCallback {
    public AdLoadCallback() {}
    public java.lang.Object getVideoPreCacheValue() { return null; }
    public void getBannerConfigFlag() {}
}
