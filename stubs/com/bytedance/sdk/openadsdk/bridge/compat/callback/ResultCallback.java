// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.compat.callback.ResultCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.compat.callback;

public class ResultCallback<T0> {
    public ResultCallback() {
    }
    public void onResult() {
    }
}
