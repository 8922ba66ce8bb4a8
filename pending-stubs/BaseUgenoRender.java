// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.loader.BaseUgenoRender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class BaseUgenoRender {
    public android.app.Activity context;
    public android.view.ViewGroup container;
    public com.bytedance.sdk.openadsdk.core.report2.AdTracker config;
    public com.bytedance.sdk.openadsdk.core.config.AdModel meta;
    public java.lang.String source;
    public int scene;
    public com.bytedance.sdk.openadsdk.core.ugeno.loader.TemplateLoader templateLoader;
    public BaseUgenoRender() {
    }
    public BaseUgenoRender(android.app.Activity a0, android.view.ViewGroup a1, com.bytedance.sdk.openadsdk.core.report2.AdTracker a2, com.bytedance.sdk.openadsdk.core.config.AdModel a3, java.lang.String a4, int a5, com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState a6) {
        this.context = a0;
        this.container = a1;
        this.config = a2;
        this.meta = a3;
        this.source = a4;
        this.templateLoader = new com.bytedance.sdk.openadsdk.core.ugeno.loader.TemplateLoader(a0, a2, a4, a5);
    }
    public void onBindData(org.json.JSONObject a0) {
    }
    public void onDestroy() {
    }
    public void onWidgetReady(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0) {
    }
}
