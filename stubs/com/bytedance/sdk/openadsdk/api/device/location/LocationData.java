// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.device.location.LocationData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.device.location;

public class LocationData {
    private double latitude;
    private double longitude;
    public LocationData() {
    }
    public LocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
}
