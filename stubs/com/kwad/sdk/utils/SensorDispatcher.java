// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.SensorDispatcher: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class SensorDispatcher {
    public SensorDispatcher() {}
    public static com.kwad.sdk.utils.SensorDispatcher getInstance() { return null; }
    public void registerListener(int p0, int p1, com.kwad.sdk.core.sensor.ShakeDetector.ShakeListener p2, com.kwad.sdk.utils.SensorDispatcher.FailureCallback p3) {}
    public void unregisterListener(com.kwad.sdk.core.sensor.ShakeDetector.ShakeListener p0) {}
    public void registerListener(int p0, int p1, java.lang.Object p2, com.kwad.sdk.utils.SensorDispatcher.FailureCallback p3) {}
    public void unregisterListener(java.lang.Object p0) {}
    public static class FailureCallback {
        public FailureCallback() {}
        public void onFailed() {}
    }
}
