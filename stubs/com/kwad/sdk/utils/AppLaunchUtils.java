// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppLaunchUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AppLaunchUtils {
    public AppLaunchUtils() {}
    public static boolean launchByUrl(android.content.Context p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) { return false; }
    public static boolean launchApp(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return false; }
}
