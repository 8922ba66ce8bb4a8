// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.vf.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.vf;

// Builds an event log.
public class s extends com.bytedance.sdk.openadsdk.core.tt.vf.vf {
    private String type;
    private String data;

    public s() {
    }
    public static s s() {
        return new s();
    }
    public s vf(String type) {
        this.type = type;
        return this;
    }
    public s s(String data) {
        this.data = data;
        return this;
    }
}
