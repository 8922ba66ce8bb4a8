// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.JsBridge (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class JsBridge {
    public JsBridge() {
    }
    public boolean isActive() {
        return false;
    }
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) {
    }
}
