// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class AppUtils {
    public AppUtils() {}
    public static android.content.res.Resources getResources(android.content.Context p0) { return null; }
    public static android.content.res.Resources getDrawableId(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.Object getAppIconId(android.content.Context p0) { return null; }
}
