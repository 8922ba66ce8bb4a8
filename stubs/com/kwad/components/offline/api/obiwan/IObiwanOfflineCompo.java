// Stand-in for the Kuaishou ad SDK's com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.offline.api.obiwan;

public class IObiwanOfflineCompo {
    public IObiwanOfflineCompo() {}
}
