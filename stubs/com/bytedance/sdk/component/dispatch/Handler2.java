// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.Handler2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class Handler2<T0, T1> extends com.bytedance.sdk.component.dispatch.Task<T0, T1> {
    public Handler2() {
    }
    public org.json.JSONObject execute(org.json.JSONObject a0, com.bytedance.sdk.component.dispatch.InvokeContext a1) throws java.lang.Exception {
        return null;
    }
    public T1 handle(T0 a0, com.bytedance.sdk.component.dispatch.InvokeContext a1) throws java.lang.Exception {
        return null;
    }
    public org.json.JSONObject invoke(org.json.JSONObject a0, com.bytedance.sdk.component.dispatch.InvokeContext a1) throws java.lang.Exception {
        return null;
    }
    public java.lang.Object parseArgument(com.bytedance.sdk.component.dispatch.Task a0) {
        return null;
    }
    public void put(com.bytedance.sdk.component.dispatch.Task a0) {
    }
    public void setName(java.lang.String a0) {
    }
}
