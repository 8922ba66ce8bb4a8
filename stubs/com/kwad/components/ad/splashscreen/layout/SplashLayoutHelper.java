// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.layout;

public class SplashLayoutHelper {
    public SplashLayoutHelper() {}
    public static boolean isRightLayout(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
