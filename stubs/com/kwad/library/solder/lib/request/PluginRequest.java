// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.request.PluginRequest: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.request;

public class PluginRequest {
    public PluginRequest() {}
    public boolean isUpgrade() { return false; }
    public com.kwad.library.solder.lib.request.PluginRequest.Manager getManager() { return null; }
    public int getState() { return 0; }
    public static class Manager {
        public Manager() {}
        public com.kwad.sdk.core.config.item.SetConfigItem.Config getConfig() { return null; }
    }
}
