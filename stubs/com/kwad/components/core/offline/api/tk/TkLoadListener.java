// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.api.tk.TkLoadListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.api.tk;

public class TkLoadListener {
    public TkLoadListener() {}
    public void onLoaded(int p0, int p1, long p2, long p3) {}
    public void onLoaded(int p0, int p1, int p2, int p3) {}
}
