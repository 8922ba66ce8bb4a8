// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.api.SolderApi: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.api;

public class SolderApi {
    public SolderApi() {}
    public static java.lang.Object getPlugin(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.Object loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.config.PluginInfo p1, com.kwad.library.solder.lib.ext.callback.PluginCallback p2) { return null; }
}
