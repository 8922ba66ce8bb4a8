// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.sensor.RotationCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.sensor;

public class RotationCallback {
    public RotationCallback() {}
    public void onRotate(java.lang.String p0) {}
    public void onRotationReset() {}
    public void onSensorFailed() {}
    public void onRotated(java.lang.String p0) {}
}
