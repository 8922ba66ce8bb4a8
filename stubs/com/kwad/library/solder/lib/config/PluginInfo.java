// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.config.PluginInfo: a native-library plugin's settings.
package com.kwad.library.solder.lib.config;

public class PluginInfo {
    public java.lang.String abi;
    public boolean builtIn;
    public java.util.HashMap<java.lang.String, java.lang.String> customData;
    public java.lang.String downloadUrl;
    public boolean enable;
    public java.lang.ClassLoader pluginClassLoader;
    public java.lang.String pluginId;
    public java.lang.String version;
    public PluginInfo() {}
}
