// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.FullscreenParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen;

public class FullscreenParams {
    public boolean basePresenterFlag;
    public FullscreenParams() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return null; }
    public boolean isLandscape() { return false; }
}
