// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.InitResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class InitResult {
    public InitResult() {
    }
    public boolean getError() {
        return false;
    }
    public com.bykv.vk.openvk.api.proto.PluginValueSet handleResultEvent(com.bytedance.sdk.openadsdk.core.plugin.AdStateHolder a0) {
        return null;
    }
    public boolean isSuccess() {
        return false;
    }
    public void reportDeviceInfo(com.bytedance.sdk.openadsdk.core.plugin.AdStateHolder a0) {
    }
}
