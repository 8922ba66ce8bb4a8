// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSession (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSession extends WebAdContext {
    public AdSession() {
    }
    public AdSession(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
    }
    public void addDelayCallback(com.bytedance.sdk.openadsdk.core.callback.DelayCallback a0) {
    }
    public void dispatchScroll(int a0) {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdContext() {
        return null;
    }
    public org.json.JSONObject getAdInfoJson() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public java.lang.Object getAdState() {
        return null;
    }
    public int getCategory(boolean a0) {
        return 0;
    }
    public android.content.Context getContext() {
        return null;
    }
    public org.json.JSONObject getInfoJson() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractView getInteractionView() {
        return null;
    }
    public java.lang.String getPlacement() {
        return null;
    }
    public com.bytedance.sdk.component.widget.SSWebView getWebContainer() {
        return null;
    }
    public void handleUri(com.bytedance.sdk.openadsdk.core.WebAdContext a0) {
    }
    public boolean isHandled() {
        return false;
    }
    public void onDestroy() {
    }
    public void onPause() {
    }
    public void onResume() {
    }
    public void refresh() {
    }
    public void reportStatus(java.lang.String a0, java.lang.Object a1) {
    }
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) {
    }
    public void setLoadResultCallback(com.bytedance.sdk.openadsdk.core.bridge.LoadResultCallback a0) {
    }
    public java.lang.Object setScrollListener(java.lang.Object a0) {
        return null;
    }
    public void setTouchArea(int a0, int a1, int a2, int a3) {
    }
    public void setTouchPoint(int a0, int a1) {
    }
    public void setViewVisible(boolean a0) {
    }
    public void setVisible(boolean a0) {
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setWebView(com.bytedance.sdk.component.widget.SSWebView a0) {
        return null;
    }
    public void updateLandingUrl(java.lang.String a0, boolean a1) {
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setMaterial(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setUniqueKey(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setLandingPageUrl(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setScene(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setSizeProvider(com.bytedance.sdk.openadsdk.core.bridge.SizeProvider a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setLandingUrl(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setHostView(com.bytedance.sdk.component.widget.SSWebView a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setAdType(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setEventReporter(com.bytedance.sdk.openadsdk.core.report2.AdEventReporter a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setEventTag(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setExtraMap(java.util.Map a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setLifecycleCallback(com.bytedance.sdk.openadsdk.core.bridge.WebLifecycleCallback a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.AdSession setCloseButton(android.view.View a0) {
        return this;
    }
    public void setCloseCallback(com.bytedance.sdk.openadsdk.callback.CloseCallback a0) {
    }
}
