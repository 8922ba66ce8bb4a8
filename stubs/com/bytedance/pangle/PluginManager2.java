// Stand-in for the Pangle SDK's com.bytedance.pangle.PluginManager2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class PluginManager2 {
    public PluginManager2() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
