// Stand-in for the Kuaishou ad SDK's com.kwad.library.plugin.loader.ParentLoaderHolder (the parent class loader a plugin's class loader delegates to): a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.plugin.loader;

public class ParentLoaderHolder extends ClassLoader {
    public ParentLoaderHolder() {}
    public ParentLoaderHolder(dalvik.system.BaseDexClassLoader p0) { super(p0); }
}
