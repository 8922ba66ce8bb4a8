// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRootView {
    public DynamicRootView() {
    }
    public com.bytedance.sdk.component.adexpress.timer.AdRequestConfig getRenderRequest() {
        return null;
    }
}
