// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashWebMonitorInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String sceneId;
    public int status;
    public int timeType;
    public java.lang.String url;
    public SplashWebMonitorInfo() {}
}
