// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.device.DeviceIdentity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceIdentity {
    public DeviceIdentity() {
    }
    public static java.lang.Object getAppLabel(android.content.Context a0) {
        return null;
    }
    public static java.lang.Object getDeviceId() {
        return null;
    }
}
