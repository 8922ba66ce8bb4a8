// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.ClickInfo2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class ClickInfo2 extends com.bytedance.sdk.component.adexpress.ClickTarget {
    public float clickX;
    public float clickY;
    public ClickInfo2() {
    }
    public org.json.JSONObject getInteractJson() {
        return null;
    }
}
