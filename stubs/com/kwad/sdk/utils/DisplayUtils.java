// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.DisplayUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class DisplayUtils {
    public DisplayUtils() {}
    public static java.lang.Object getScreenHeight(android.content.Context p0) { return null; }
    public static java.lang.Object getScreenWidth(android.content.Context p0) { return null; }
    public static java.lang.Object getDensityDpi(android.content.Context p0) { return null; }
    public static java.lang.String getAppVersion(android.content.Context p0) { return ""; }
}
