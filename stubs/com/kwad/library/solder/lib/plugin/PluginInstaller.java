// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginInstaller: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.plugin;

public interface PluginInstaller {
    default java.lang.Object getLoadedPlugin(java.lang.String p0) { return null; }
    default void loadPlugin(java.lang.Object p0) {}
}
