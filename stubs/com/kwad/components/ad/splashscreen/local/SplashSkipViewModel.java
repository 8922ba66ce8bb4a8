// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.local.SplashSkipViewModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.local;

public class SplashSkipViewModel {
    public int skipSecond;
    public SplashSkipViewModel() {}
}
