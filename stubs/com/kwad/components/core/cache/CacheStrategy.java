// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.CacheStrategy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public interface CacheStrategy {
    default boolean isShownAdFilterEnabled() { return false; }
    default java.lang.String getName() { return ""; }
    default void loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) {}
}
