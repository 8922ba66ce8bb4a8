// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.ConnectionWrapper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network;

public class ConnectionWrapper {
    public ConnectionWrapper() {}
    public static void wrapHttpURLConnection(java.net.HttpURLConnection p0) {}
}
