// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public void onError(int a0, java.lang.String a1) {
    }
    public void onSuccess() {
    }
}
