// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.module.api.ad.AdComponent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.module.api.ad;

public class AdComponent {
    public AdComponent() {}
}
