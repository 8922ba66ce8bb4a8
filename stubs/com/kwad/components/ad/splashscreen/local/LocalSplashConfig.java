// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.local.LocalSplashConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.local;

public class LocalSplashConfig {
    public int count;
    public long timestamp;
    public LocalSplashConfig() {}
}
