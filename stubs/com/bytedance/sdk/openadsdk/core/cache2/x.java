// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache2.x (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class x {
    public x() {
    }
    // pcore: decodes a config response
    public static org.json.JSONObject vf(String body, String key) {
        return null;
    }
}
