// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.manager.PluginManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.manager;

public class PluginManager {
    public PluginManager() {}
    public static java.lang.Object getPluginLoader(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.Object loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.info.PluginInfo p1, com.kwad.library.solder.lib.ext.PluginCallback.LoadCallback p2) { return null; }
}
