// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.tk.ITkOfflineCompo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.tk;

public class ITkOfflineCompo {
    public ITkOfflineCompo() {}
}
