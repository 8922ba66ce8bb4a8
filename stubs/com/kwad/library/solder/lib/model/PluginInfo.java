// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.model.PluginInfo: where a plugin comes from.
package com.kwad.library.solder.lib.model;

public class PluginInfo {
    public java.util.Map<java.lang.String, java.lang.String> checksums = new java.util.HashMap<>();
    public java.lang.ClassLoader classLoader;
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
}
