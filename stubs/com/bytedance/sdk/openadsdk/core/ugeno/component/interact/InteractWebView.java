// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractWebView {
    public InteractWebView() {
    }
    public InteractWebView(android.content.Context a0) {
    }
    public void loadUrl(java.lang.String a0) {
    }
    public void setUGenExtraMap(java.util.Map a0) {
    }
    public void initSettings() {
    }
    public void initClient() {
    }
    public void setMaterialMeta(com.bytedance.sdk.component.widget.meta.MaterialMeta a0) {
    }
}
