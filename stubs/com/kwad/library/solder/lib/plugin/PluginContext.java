// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.plugin.PluginContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.plugin;

public interface PluginContext {
    com.kwad.library.solder.lib.ext.PluginEventDispatcher getEventDispatcher();
    com.kwad.library.solder.lib.plugin.PluginStorage getStorage();
    com.kwad.library.solder.lib.ext.PluginConfig getExecutorProvider();
    com.kwad.library.solder.lib.plugin.PluginDownloader getDownloader();
    default com.kwad.library.solder.lib.plugin.PluginInstaller getInstaller() { return null; }
    public static class EventDispatcher {
        public EventDispatcher() {}
    }
    public static class Storage {
        public Storage() {}
    }
    public static class ExecutorProvider {
        public ExecutorProvider() {}
    }
    public static class Downloader {
        public Downloader() {}
    }
}
