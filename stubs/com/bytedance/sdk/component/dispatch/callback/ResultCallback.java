// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.callback.ResultCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch.callback;

public class ResultCallback<T0> {
    public ResultCallback() {
    }
    public void dispatch(java.util.Map a0) {
    }
}
