// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.SensorDispatcher: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class SensorDispatcher {
    private static final SensorDispatcher sInstance = new SensorDispatcher();
    public SensorDispatcher() {}
    public static com.kwad.sdk.utils.SensorDispatcher getInstance() { return sInstance; }
    public void registerListener(int p0, int p1, java.lang.Object p2, com.kwad.sdk.utils.SensorDispatcher.FailureCallback p3) {}
    public void unregisterListener(java.lang.Object p0) {}
    public static class FailureCallback {
        public FailureCallback() {}
        public void onFailed() {}
    }
}
