// Stand-in for the Pangle SDK's com.bytedance.pangle.PluginManager2 (the SDK is not in this build): the registry of loaded
// plugins; no plugin is loaded here.
package com.bytedance.pangle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PluginManager2 {
    private static final PluginManager2 INSTANCE = new PluginManager2();
    private final Map<String, JSONObject> loadedPlugins = new HashMap<>();

    public PluginManager2() {
    }
    public static PluginManager2 getInstance() {
        return INSTANCE;
    }
    public Map<String, JSONObject> getLoadedPlugins() {
        return loadedPlugins;
    }
    private ZeusPluginDecodeCallback decodeCallback;
    public ZeusPluginDecodeCallback getDecodeCallback() {
        return decodeCallback;
    }
}
