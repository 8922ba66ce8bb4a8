// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.PluginLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginLoader {
    public PluginLoader() {
    }
    public static boolean load(java.lang.Object a0, java.lang.String a1) {
        return false;
    }
}
