// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.SplashHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen;

public class SplashHelper {
    public SplashHelper() {}
    public static boolean isFullScreenEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
