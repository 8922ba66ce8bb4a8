// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.action.dispatch.callback.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.dispatch.callback;

public class LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void onLoad() {
    }
}
