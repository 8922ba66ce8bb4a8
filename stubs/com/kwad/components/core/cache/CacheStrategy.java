// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.CacheStrategy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public class CacheStrategy {
    public CacheStrategy() {}
    public java.lang.String getName() { return null; }
    public java.lang.Object loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) { return null; }
    public boolean isShownAdFilterEnabled() { return false; }
}
