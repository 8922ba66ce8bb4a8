// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.api.PluginSolder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.api;

public class PluginSolder {
    public PluginSolder() {}
    public static void removePlugin(android.content.Context p0, java.lang.String p1) {}
    public static java.lang.Object loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.info.PluginInfo p1, com.kwad.library.solder.lib.ext.PluginCallback.Adapter p2) { return null; }
}
