// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.api.obiwan.ObiwanComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.api.obiwan;

public class ObiwanComponent {
    public ObiwanComponent() {}
}
