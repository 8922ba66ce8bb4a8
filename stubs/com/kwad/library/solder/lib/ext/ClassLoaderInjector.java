// Stand-in for the Kuaishou ad SDK's com.kwad.library.solder.lib.ext.ClassLoaderInjector: a plain stand-in with only the members the tree calls; no network.
package com.kwad.library.solder.lib.ext;

public class ClassLoaderInjector {
    public ClassLoaderInjector() {}
    public static void inject(java.lang.ClassLoader p0, java.io.File p1) {}
}
