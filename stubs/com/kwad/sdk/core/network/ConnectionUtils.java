// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.ConnectionUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class ConnectionUtils {
    public ConnectionUtils() {}
    public static java.lang.String getUserAgent() { return ""; }
    public static java.lang.String getSdkInfo() { return ""; }
    public static java.lang.String getAppInfo() { return ""; }
    public static void applyConnectionSettings(java.net.HttpURLConnection p0) {}
}
