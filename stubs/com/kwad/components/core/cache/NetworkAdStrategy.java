// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.NetworkAdStrategy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public class NetworkAdStrategy implements com.kwad.components.core.cache.CacheStrategy {
    public NetworkAdStrategy() {}
    public static void load(com.kwad.components.core.request.model.AdLoadRequest p0, com.kwad.components.core.cache.AdLoadCallback p1) {}
}
