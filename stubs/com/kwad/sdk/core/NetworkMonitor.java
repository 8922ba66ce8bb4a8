// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.NetworkMonitor: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public class NetworkMonitor {
    private static final NetworkMonitor sInstance = new NetworkMonitor();
    public NetworkMonitor() {}
    public static com.kwad.sdk.core.NetworkMonitor getInstance() { return sInstance; }
    /**
     * Both registerListener overloads ignore their arguments here, so listeners are never called
     * back, and the Object overload returns null.
     */
    public void registerListener(android.content.Context p0, com.kwad.sdk.core.NetworkMonitor.NetworkListener p1) {}
    public java.lang.Object registerListener(java.lang.Object p0, com.kwad.sdk.core.NetworkMonitor.NetworkStateListener p1) { return null; }
    public static class NetworkListener {
        public NetworkListener() {}
        public void onNetworkChanged(com.kwad.sdk.core.NetworkMonitor.NetworkState p0) {}
    }
    public static class NetworkStateListener {
        public NetworkStateListener() {}
        public void onNetworkStateChanged(com.kwad.sdk.core.NetworkMonitor.NetworkState p0) {}
    }
    public enum NetworkState {
        NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
    }
}
