// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.offline.api.tk.TkComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.offline.api.tk;

public class TkComponent {
    public TkComponent() {}
}
