// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.HandlerRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class HandlerRegistry {
    public HandlerRegistry() {
    }
    public void addListener(java.lang.String a0, java.lang.Object a1) {
    }
}
