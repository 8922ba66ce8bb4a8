// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.info.PluginInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.info;

public class PluginInfo {
    public boolean autoLoad;
    public boolean autoUpdate;
    public java.lang.Object classLoader;
    public java.util.HashMap<java.lang.String, java.lang.String> config;
    public java.lang.Object crc;
    public java.lang.Object downloadUrl;
    public boolean enable;
    public java.lang.String fileUrl;
    public boolean hasMd5Sign;
    public java.lang.Object host;
    public java.lang.Object name;
    public java.lang.String pluginKey;
    public java.lang.Object tag;
    public java.lang.Object version;
    public PluginInfo() {}
}
