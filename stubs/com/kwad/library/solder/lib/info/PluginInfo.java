// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.info.PluginInfo: a plugin load request's settings.
package com.kwad.library.solder.lib.info;

public class PluginInfo {
    public boolean autoLoad;
    public boolean autoUpdate;
    public java.lang.ClassLoader classLoader;
    public java.util.HashMap<java.lang.String, java.lang.String> config;
    public java.lang.String crc;
    public java.lang.String downloadUrl;
    public boolean enable;
    public java.lang.String fileUrl;
    public boolean hasMd5Sign;
    public java.lang.String host;
    public java.lang.String name;
    public java.lang.String pluginKey;
    public java.lang.String tag;
    public java.lang.String version;
    public PluginInfo() {}
}
