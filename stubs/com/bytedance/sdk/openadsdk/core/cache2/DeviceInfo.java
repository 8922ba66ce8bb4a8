// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class DeviceInfo {
    public DeviceInfo() {
    }
    public static boolean isExpired() {
        return false;
    }
}
