// Stand-in for the Pangle SDK's com.bytedance.pangle.PluginClassLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class PluginClassLoader extends java.lang.ClassLoader {
    private java.util.List<java.lang.ClassLoader> otherPluginClassLoaders;
    public PluginClassLoader() {
    }
    public PluginClassLoader(java.lang.String dexPath, java.lang.String optimizedDir, java.lang.String librarySearchPath, java.lang.ClassLoader parent) {
        super(parent);
    }
    public void setOtherPluginClassLoader(java.util.List<java.lang.ClassLoader> loaders) {
        otherPluginClassLoaders = loaders;
    }
}
