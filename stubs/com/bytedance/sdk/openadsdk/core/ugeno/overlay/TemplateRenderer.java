// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.TemplateRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class TemplateRenderer {
    public TemplateRenderer() {
    }
    public com.bytedance.adsdk.ugeno.view.UgenoWidget<android.view.View> getListWidget() {
        return null;
    }
    public java.lang.Object render(org.json.JSONObject a0, java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem> a1, java.lang.Object a2) {
        return null;
    }
    public void setBindListener(java.lang.Object a0) {
    }
    public void setClickListener(java.lang.Object a0) {
    }
    public void setDataListener(java.lang.Object a0) {
    }
    public void setExpressListener(java.lang.Object a0) {
    }
    public void setUgenoView(com.bytedance.sdk.openadsdk.core.ugeno.overlay.UgenoView a0) {
    }
}
