// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache2.DeviceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class DeviceInfo {
    public DeviceInfo() {
    }
    public static java.lang.Object getDeviceInfo(android.content.Context a0, int a1) {
        return null;
    }
    public static java.lang.Object getDeviceInfo(android.content.Context a0, java.lang.Object a1) {
        return null;
    }
    public static boolean isExpired() {
        return false;
    }
}
