// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppInstallUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AppInstallUtils {
    public AppInstallUtils() {}
    public static boolean isAppInstalled(android.content.Context p0, java.lang.String p1) { return false; }
}
