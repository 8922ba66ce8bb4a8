// Stand-in for the Pangle SDK's com.bytedance.pangle.plugin.PluginReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginReporter {
    public PluginReporter() {
    }
    public void saveRecord(String key, String value) {
    }
    public static void report(java.lang.String event, int status, java.lang.String pkgName, int version, long duration, java.lang.String message) {
    }
}
