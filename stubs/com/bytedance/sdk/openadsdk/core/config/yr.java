// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.yr (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class yr {
    public yr() {
    }
    public org.json.JSONObject ii() {
        return null;
    }
}
