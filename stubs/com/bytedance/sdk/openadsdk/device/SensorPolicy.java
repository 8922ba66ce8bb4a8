// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.device.SensorPolicy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class SensorPolicy {
    public SensorPolicy() {
    }
    public java.lang.Object getPlayType() {
        return null;
    }
    public boolean isAllowed() {
        return false;
    }
    public boolean isAvailable() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isForbidden() {
        return false;
    }
}
