// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.PluginManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginManager {
    public PluginManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
