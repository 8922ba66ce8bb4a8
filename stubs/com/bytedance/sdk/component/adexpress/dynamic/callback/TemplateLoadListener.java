// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.callback.TemplateLoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class TemplateLoadListener {
    public TemplateLoadListener() {
    }
    public void onTemplateLoaded(java.lang.Object a0) {
    }
}
