// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.PackageUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class PackageUtils {
    public PackageUtils() {}
    public static android.content.pm.PackageInfo getPackageInfo(android.content.Context p0, java.lang.String p1, int p2) { return null; }
    public static boolean isAppInstalled(java.lang.Object p0, java.lang.String p1) { return false; }
}
