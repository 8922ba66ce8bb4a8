// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.PluginConfig: the plugin loader's options, built by PluginOptionsBuilder.
package com.kwad.library.solder.lib.ext;

/**
 * The builder stores only root directory name, retry count and executor, ignoring debuggable,
 * background and core pool size; the other getters return fixed values.
 */
public class PluginConfig {
    private java.lang.String rootDirName = "";
    private int retryCount;
    private java.util.concurrent.ExecutorService executor;
    public PluginConfig() {}
    public java.lang.String getDirName() { return rootDirName; }
    public java.lang.String getOptimizedDirName() { return "odex"; }
    public java.lang.String getExtractDirName() { return "lib"; }
    public java.lang.String getPluginFileName() { return "base.apk"; }
    public boolean isForceInstall() { return false; }
    public java.lang.String getFileSuffix() { return ".apk"; }
    public java.lang.String getTempFileSuffix() { return ".tmp"; }
    public java.util.concurrent.ExecutorService getExecutor() { return executor; }
    public int getRetryCount() { return retryCount; }
    public long getTimeout() { return 10000L; }
    public static class PluginOptionsBuilder {
        private final PluginConfig config = new PluginConfig();
        public PluginOptionsBuilder() {}
        public PluginOptionsBuilder setRootDirName(java.lang.String name) { config.rootDirName = name; return this; }
        public PluginOptionsBuilder setRetryCount(int count) { config.retryCount = count; return this; }
        public PluginOptionsBuilder setDebuggable(boolean debuggable) { return this; }
        public PluginOptionsBuilder setBackgroundEnabled(boolean enabled) { return this; }
        public PluginOptionsBuilder setExecutor(java.util.concurrent.ExecutorService executor) { config.executor = executor; return this; }
        public PluginOptionsBuilder setCorePoolSize(int size) { return this; }
        public PluginConfig build() { return config; }
    }
}
