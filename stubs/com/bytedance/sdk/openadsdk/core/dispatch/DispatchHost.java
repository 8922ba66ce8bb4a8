// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dispatch.DispatchHost (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dispatch;

public class DispatchHost {
    public DispatchHost() {
    }
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) {
    }
}
