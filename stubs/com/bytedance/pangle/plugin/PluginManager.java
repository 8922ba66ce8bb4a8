// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.PluginManager (the SDK is not in this build): looks up
// installed plugins by package; none is installed here.
package com.bytedance.pangle.plugin;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public PluginManager() {
    }
    public static PluginManager getInstance() {
        return INSTANCE;
    }
    public Plugin getPlugin(String packageName) {
        return null;
    }
}
