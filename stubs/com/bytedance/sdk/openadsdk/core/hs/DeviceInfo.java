// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.hs.DeviceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.hs;

public class DeviceInfo {
    public DeviceInfo() {
    }
    public static com.bytedance.sdk.openadsdk.core.hs.DeviceInfo getInstance() {
        return null;
    }
    public void init(android.content.Context a0) {
    }
    public void populate(org.json.JSONObject a0) {
    }
    public void setProvider(com.bytedance.sdk.openadsdk.core.config.EventPayload a0) {
    }
}
