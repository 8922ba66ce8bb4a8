// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.device.location.LocationConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.device.location;

public class LocationConfig {
    public LocationConfig() {
    }
    public boolean canUseLocation() {
        return false;
    }
    public com.bytedance.sdk.openadsdk.api.device.location.LocationData getLocation() {
        return null;
    }
}
