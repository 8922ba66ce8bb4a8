// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.device.DeviceIdentifiers (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceIdentifiers {
    public DeviceIdentifiers() {
    }
    public static java.lang.String getAdvertisingId() {
        return null;
    }
    public static java.lang.String getVendorId() {
        return null;
    }
}
