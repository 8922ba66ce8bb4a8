// Stand-in for the Pangle SDK's com.bytedance.pangle.util.PluginStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class PluginStore {
    public PluginStore() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
