// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public java.lang.String bodyString() {
        return null;
    }
}
