// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.NetworkUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class NetworkUtils {
    public NetworkUtils() {}
    public static boolean isWifiConnected(android.content.Context p0) { return false; }
    public static android.net.NetworkInfo getActiveNetworkInfo(android.content.Context p0) { return null; }
    public static java.lang.Object getMemorySize(android.content.Context p0) { return null; }
    public static boolean isNetworkConnected(java.lang.Object p0) { return false; }
    public static boolean isWifiConnected(java.lang.Object p0) { return false; }
}
