// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebView (the SDK is not in this build):
// a plain WebView for an interactive ugeno page; the SDK's settings, client and bridge are not set up. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.webkit.WebView;

public class InteractWebView extends WebView {
    public InteractWebView(Context context) {
        super(context);
    }
    public void setUGenExtraMap(java.util.Map extraMap) {
    }
    public void setUGenContext(com.bytedance.adsdk.ugeno.render.DataSource dataSource) {
    }
    public void initSettings() {
    }
    public void initClient() {
    }
    public void setMaterialMeta(com.bytedance.sdk.component.widget.meta.MaterialMeta meta) {
    }
}
