// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.AdLoadCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public class AdLoadCallback {
    public AdLoadCallback() {}
    public AdLoadCallback(com.kwad.components.core.request.model.AdLoadRequest p0) {}
}
