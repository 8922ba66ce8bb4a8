// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.Plugin (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.plugin;

public class Plugin {
    public com.bytedance.pangle.PluginClassLoader mClassLoader;
    public java.lang.String mPkgName;
    public java.util.List<String> mSharedHostSos = new java.util.ArrayList<>();
    public Plugin() {
    }
    public java.lang.Object getApiVersionCode() {
        return null;
    }
    public java.lang.Object getInternalVersionCode() {
        return null;
    }
    public java.lang.Object getJsonConfig() {
        return null;
    }
    public java.lang.Object getVersion() {
        return null;
    }
    public boolean isInstalled() {
        return false;
    }
}
