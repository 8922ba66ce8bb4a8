// Stand-in for the Pangle SDK's com.bytedance.sdk.component.inject.api.ResultCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.inject.api;

public class ResultCallback<T0> {
    public ResultCallback() {
    }
}
