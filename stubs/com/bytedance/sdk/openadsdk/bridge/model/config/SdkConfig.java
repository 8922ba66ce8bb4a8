// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.config;

public class SdkConfig {
    public SdkConfig() {
    }
    public boolean isDebugCheckEnabled() {
        return false;
    }
}
