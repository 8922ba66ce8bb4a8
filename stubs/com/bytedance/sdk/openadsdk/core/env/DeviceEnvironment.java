// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.env.DeviceEnvironment (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.env;

public class DeviceEnvironment {
    public DeviceEnvironment() {
    }
    public static java.lang.String getUserAgent() {
        return null;
    }
}
