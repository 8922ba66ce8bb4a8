// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.TemplateRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

/**
 * This stub never renders: a non-null callback always gets onRenderFailed(-1, null), and
 * getListWidget stays null because nothing assigns it.
 */
public class TemplateRenderer {
    private com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> listWidget;
    public TemplateRenderer() {
    }
    public TemplateRenderer(android.content.Context a0, java.lang.Object a1, com.bytedance.sdk.openadsdk.core.config.AdModel a2, java.lang.String a3, int a4) {
    }
    public com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> getListWidget() {
        return listWidget;
    }
    public void render(org.json.JSONObject a0, java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem> a1, com.bytedance.sdk.openadsdk.core.ugeno.overlay.RenderCallback a2) {
        if (a2 != null) {
            a2.onRenderFailed(-1, null);
        }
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
