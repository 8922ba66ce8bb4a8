// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.core.soloader.SoLoadListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public SoLoadListener() {}
    public void onLoaded() {}
    public void onPreUpdate() {}
    public void onFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
}
