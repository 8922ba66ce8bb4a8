// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.hs.DeviceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.hs;

public class DeviceInfo {
    public DeviceInfo() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
