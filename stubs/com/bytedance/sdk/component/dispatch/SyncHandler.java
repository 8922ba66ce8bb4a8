// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.SyncHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class SyncHandler<T0, T1> {
    public SyncHandler() {
    }
    public org.json.JSONObject handle(org.json.JSONObject a0, com.bytedance.sdk.component.dispatch.InvokeContext a1) throws java.lang.Exception {
        return null;
    }
}
