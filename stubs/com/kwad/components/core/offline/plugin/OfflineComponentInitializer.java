// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.plugin.OfflineComponentInitializer: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.plugin;

public class OfflineComponentInitializer {
    public OfflineComponentInitializer() {}
}
