// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.fullscreen.config.FullscreenLimitConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.fullscreen.config;

public class FullscreenLimitConfig {
    public FullscreenLimitConfig() {}
    public static int getShowLimit() { return 0; }
}
