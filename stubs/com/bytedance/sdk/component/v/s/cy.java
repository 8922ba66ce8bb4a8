// Stand-in for the Pangle SDK's com.bytedance.sdk.component.v.s.cy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.v.s;

// A POST request. Nothing is sent here (no network) and the callback is not called.
public class cy extends com.bytedance.sdk.component.fileCache.qv {
    public cy() {
    }
    public void vf(String url) {
    }
    public void s(String name, String value) {
    }
    public void vf(org.json.JSONObject body) {
    }
    public void vf(com.bytedance.sdk.component.v.vf.vf callback) {
    }
}
