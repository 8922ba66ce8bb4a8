// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.log.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.log;

public class ConfigProvider {
    public ConfigProvider() {
    }
}
