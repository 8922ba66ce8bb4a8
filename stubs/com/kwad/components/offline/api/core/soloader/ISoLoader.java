// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.core.soloader.ISoLoader: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.core.soloader;

public class ISoLoader {
    public ISoLoader() {}
    public void loadSo(android.content.Context p0, com.kwad.components.offline.api.core.soloader.SoLoadListener p1) {}
}
