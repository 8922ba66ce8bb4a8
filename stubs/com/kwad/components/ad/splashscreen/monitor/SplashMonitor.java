// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.monitor.SplashMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    private static final SplashMonitor sInstance = new SplashMonitor();
    public SplashMonitor() {}
    public static com.kwad.components.ad.splashscreen.monitor.SplashMonitor getInstance() { return sInstance; }
    public void recordSkipClick(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
