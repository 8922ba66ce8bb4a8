// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.NetworkAdStrategy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public class NetworkAdStrategy extends com.kwad.components.core.cache.CacheStrategy {
    public NetworkAdStrategy() {}
}
