// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.CachedLocation (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class CachedLocation {
    public float latitude;
    public float longitude;
    public long timestamp;
    public CachedLocation() {
    }
    public CachedLocation(float latitude, float longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}
