// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.vf.s.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.vf.s;

// A network analysis run for an endpoint; the stand-in runs nothing.
public class vf {
    public vf(String endpoint) {
    }
    public vf vf(org.json.JSONObject headers) {
        return this;
    }
    public vf vf(java.util.HashMap<String, Object> methodHeaders) {
        return this;
    }
    public vf vf(com.bytedance.sdk.component.fc.qv.m resultHandler) {
        return this;
    }
    public vf vf() {
        return this;
    }
}
