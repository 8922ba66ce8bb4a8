// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.callback;

public class LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void onComplete() {
    }
    public void onConfirmed() {
    }
    public void onLoaded() {
    }
    public void tryHandle(java.lang.String a0) {
    }
}
