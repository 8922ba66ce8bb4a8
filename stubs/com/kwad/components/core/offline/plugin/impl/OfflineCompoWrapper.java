// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.plugin.impl.OfflineCompoWrapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.plugin.impl;

public class OfflineCompoWrapper extends com.kwad.components.offline.api.core.api.IOfflineCompoWrapper {
    public OfflineCompoWrapper() {}
    public OfflineCompoWrapper(java.lang.String p0) {}
}
