// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.loader.BaseUgenoRender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class BaseUgenoRender {
    public BaseUgenoRender() {
    }
    public void onBindData(org.json.JSONObject a0) {
    }
    public void onDestroy() {
    }
    public void onTouch(java.lang.Object a0, android.view.MotionEvent a1) {
    }
    public void onWidgetReady(java.lang.Object a0) {
    }
}
