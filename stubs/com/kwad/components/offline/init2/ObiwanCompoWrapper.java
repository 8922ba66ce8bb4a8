// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.init2.ObiwanCompoWrapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.init2;

public class ObiwanCompoWrapper {
    public ObiwanCompoWrapper() {}
    public ObiwanCompoWrapper(com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo p0) {}
    public java.lang.Object getLog() { return null; }
    public void updateConfigs() {}
}
