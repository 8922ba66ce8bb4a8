// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.flex.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.flex;

public interface LoadCallback<T0, T1> {
    void load(com.bytedance.sdk.component.adexpress.timer.AdRequestConfig a0);
    void setListener(com.bytedance.sdk.component.adexpress.dynamic.callback.TemplateLoadListener a0);
}
