// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.PackageUtil: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class PackageUtil {
    public PackageUtil() {}
    public static boolean isAppInstalled(boolean p0, java.lang.String p1) { return false; }
    public static boolean isAppInstalled(java.lang.Object p0, java.lang.String p1) { return false; }
}
