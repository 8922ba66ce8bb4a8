// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.LocalAdStrategy (the load strategy that answers from local ad data): a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public class LocalAdStrategy implements com.kwad.components.core.cache.CacheStrategy {
    public LocalAdStrategy() {}
}
