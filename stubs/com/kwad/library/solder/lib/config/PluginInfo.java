// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.config.PluginInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.config;

public class PluginInfo {
    public java.lang.String abi;
    public boolean builtIn;
    public java.util.HashMap<java.lang.String, java.lang.String> customData;
    public java.lang.Object downloadUrl;
    public boolean enable;
    public java.lang.Object pluginClassLoader;
    public java.lang.String pluginId;
    public java.lang.Object version;
    public PluginInfo() {}
}
