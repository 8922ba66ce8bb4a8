// Stand-in for the Pangle SDK's com.bytedance.pangle.PluginClassLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class PluginClassLoader {
    public PluginClassLoader() {
    }
}
