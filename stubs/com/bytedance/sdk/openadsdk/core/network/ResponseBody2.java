// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class ResponseBody2 {
    public ResponseBody2() {
    }
}
