// Stand-in for the Kuaishou ad SDK's com.kwad.library.plugin.loader.ParentLoaderHolder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.plugin.loader;

public class ParentLoaderHolder {
    public ParentLoaderHolder() {}
    public ParentLoaderHolder(dalvik.system.BaseDexClassLoader p0) {}
}
