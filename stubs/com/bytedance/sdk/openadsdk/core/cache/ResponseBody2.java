// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public static com.bytedance.sdk.openadsdk.core.cache.ResponseBody2 create(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public void setFrequency(java.lang.Object a0) {
    }
}
