// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.config.SplashScreenConfigs: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.config;

public class SplashScreenConfigs {
    public SplashScreenConfigs() {}
    public static void init() {}
}
