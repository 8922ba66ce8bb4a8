// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public PluginConfig() {}
    public java.lang.String getOptimizedDirName() { return ""; }
    public java.lang.String getExtractDirName() { return ""; }
    public java.lang.String getDirName() { return ""; }
    public java.lang.Object getPluginFileName() { return null; }
    public boolean isForceInstall() { return false; }
    public java.lang.String getFileSuffix() { return ""; }
    public com.kwad.sdk.core.threads.GlobalThreadPools.Executor getExecutor() { return null; }
    public int getRetryCount() { return 0; }
    public java.lang.String getTempFileSuffix() { return ""; }
    public java.lang.Object getTimeout() { return null; }
    public static class PluginOptionsBuilder {
        public PluginOptionsBuilder() {}
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setRootDirName(java.lang.String p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setRetryCount(int p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setDebuggable(boolean p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setBackgroundEnabled(boolean p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setExecutor(java.util.concurrent.ExecutorService p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig.PluginOptionsBuilder setCorePoolSize(int p0) { return this; }
        public com.kwad.library.solder.lib.ext.PluginConfig build() { return null; }
    }
}
