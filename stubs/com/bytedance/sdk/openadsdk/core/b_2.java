// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.b_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public b_2() {
    }
    public static b_2 kk() {
        return INSTANCE;
    }
    // The SDK token; none has been issued here.
    public String be() {
        return null;
    }
    public boolean zg() {
        return false;
    }
    // The per-app configs, keyed by app name.
    public org.json.JSONObject k() {
        return new org.json.JSONObject();
    }
    public com.bytedance.sdk.openadsdk.core.f.vf_2 f() {
        return new com.bytedance.sdk.openadsdk.core.f.vf_2();
    }
}
