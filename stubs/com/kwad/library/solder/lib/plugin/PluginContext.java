// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginContext: what a plugin task runs with.
package com.kwad.library.solder.lib.plugin;

public interface PluginContext {
    com.kwad.library.solder.lib.ext.PluginEventDispatcher getEventDispatcher();
    PluginStorage getStorage();
    com.kwad.library.solder.lib.ext.PluginConfig getExecutorProvider();
    PluginDownloader getDownloader();
    PluginInstaller getInstaller();
}
