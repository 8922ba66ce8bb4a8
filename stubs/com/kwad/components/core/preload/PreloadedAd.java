// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.preload.PreloadedAd: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.preload;

public class PreloadedAd {
    public PreloadedAd() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
