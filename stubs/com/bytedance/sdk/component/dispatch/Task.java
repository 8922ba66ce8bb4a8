// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.Task (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class Task<T0, T1> {
    public Task() {
    }
    public void abort() {
    }
    public java.lang.Object getName() {
        return null;
    }
    public com.bytedance.sdk.component.dispatch.MatchPolicy getRequiredPolicy() {
        return null;
    }
    public com.bytedance.sdk.component.dispatch.MatchPolicy match(com.bytedance.sdk.component.dispatch.Task a0) {
        return null;
    }
    public void onDestroy() {
    }
    public void onTerminate() {
    }
    public void setName(java.lang.String a0) {
    }
}
