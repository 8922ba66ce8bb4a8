// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.filter.Chain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.filter;

public class Chain<T0> {
    public Chain() {
    }
    public boolean accept(com.bytedance.sdk.component.event.model.RequestItem a0) {
        return false;
    }
}
