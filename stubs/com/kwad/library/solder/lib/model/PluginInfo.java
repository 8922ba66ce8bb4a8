// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.model.PluginInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.model;

public class PluginInfo {
    public com.kwad.library.solder.lib.model.PluginInfo.Checksums checksums;
    public java.lang.Object classLoader;
    public java.lang.String downloadUrl;
    public boolean force;
    public java.lang.String md5;
    public java.lang.String pluginName;
    public java.util.List<java.lang.String> sharedClasses;
    public java.util.List<java.lang.String> sharedPackages;
    public long size;
    public java.lang.String sourceUrl;
    public java.lang.String version;
    public boolean wifiOnly;
    public boolean wifiOnlyOnRetry;
    public PluginInfo() {}
    public static class Checksums {
        public Checksums() {}
        public boolean size() { return false; }
        public java.lang.Object entrySet() { return null; }
    }
}
