// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.device.location.LocationData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.device.location;

public class LocationData {
    public LocationData() {
    }
    public java.lang.Object getLatitude() {
        return null;
    }
    public java.lang.Object getLongitude() {
        return null;
    }
}
