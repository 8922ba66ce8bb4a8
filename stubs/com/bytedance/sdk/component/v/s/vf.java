// Stand-in for the Pangle SDK's com.bytedance.sdk.component.v.s.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.v.s;

// A GET request. Nothing is sent here (no network) and the callback is not called.
public class vf extends com.bytedance.sdk.component.fileCache.qv {
    public vf() {
    }
    public void vf(String url) {
    }
    public void vf(com.bytedance.sdk.component.v.vf.vf callback) {
    }
}
