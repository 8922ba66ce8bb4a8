// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractView {
    public InteractView() {
    }
    public void dismiss() {
    }
    public org.json.JSONObject getEstimatedInteractionAreaInfo() {
        return null;
    }
    public void reset() {
    }
    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.config.ScreenRect a0) {
    }
    public void setInteractionArea(com.bytedance.sdk.openadsdk.core.config.ScreenRect a0, double a1) {
    }
    public void setInteractionArea(com.bytedance.sdk.openadsdk.core.config.ScreenRect a0, int a1) {
    }
    public void setInteractionArea(java.lang.Object a0, int a1) {
    }
    public void show() {
    }
}
