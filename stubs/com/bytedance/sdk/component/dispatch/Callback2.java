// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.Callback2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class Callback2<T0> {
    public Callback2() {
    }
}
