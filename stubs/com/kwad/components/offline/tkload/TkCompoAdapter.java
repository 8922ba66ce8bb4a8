// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.tkload.TkCompoAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.tkload;

public class TkCompoAdapter {
    public TkCompoAdapter() {}
    public TkCompoAdapter(com.kwad.components.offline.api.tk.ITkOfflineCompo p0) {}
    public void updateConfigs() {}
}
