// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.sensor.ShakeCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.sensor;

public class ShakeCallback {
    public ShakeCallback() {}
    public void onShake(double p0) {}
    public void onShakeReset() {}
    public void onSensorFailed() {}
}
