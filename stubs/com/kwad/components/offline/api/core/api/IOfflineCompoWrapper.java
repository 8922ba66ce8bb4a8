// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.core.api.IOfflineCompoWrapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.core.api;

public class IOfflineCompoWrapper {
    public IOfflineCompoWrapper() {}
}
