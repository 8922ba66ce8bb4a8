// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginDownloader: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.plugin;

public interface PluginDownloader {
    default com.kwad.library.solder.lib.plugin.PluginDownloader setCallback(Callback p0) { return null; }
    default boolean update(java.lang.Object p0) { return false; }
    default boolean download(java.lang.Object p0) { return false; }
    default java.lang.Object setListener(com.kwad.library.solder.lib.plugin.PluginDownloader.Listener p0) { return null; }
    public static class Listener {
        public Listener() {}
        public void onDownloaded(java.lang.Object p0, java.io.File p1) {}
    }
    public static class Callback {
        public Callback() {}
        public void applyPlugin(java.lang.Object p0, java.io.File p1) {}
    }
}
