// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.WebAdContext (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Does nothing: the void methods have empty bodies, every object-returning method gives null,
 * getTriggerType gives 0 and canHandle false, so no Uri is ever taken.
 */
public class WebAdContext {
    public WebAdContext() {
    }
    public static org.json.JSONArray buildJsonArray(java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> a0) {
        return null;
    }
    public boolean canHandle(android.net.Uri a0) {
        return false;
    }
    public void close() {
    }
    public static org.json.JSONObject createAdInfo(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.Object a1) {
        return null;
    }
    public static void fillExtraInfo(org.json.JSONObject a0) {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdContext() {
        return null;
    }
    public org.json.JSONObject getAdInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public org.json.JSONObject getStateInfo() {
        return null;
    }
    public int getTriggerType() {
        return 0;
    }
    public void handleData(org.json.JSONObject a0) {
    }
    public void loadAd(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener a1) {
    }
    public void notifyDetailOpened() {
    }
    public void onAction() {
    }
    public void pause() {
    }
    public void play() {
    }
    public void playAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0, int a1) {
    }
    public void process(android.net.Uri a0) {
    }
    public void refresh() {
    }
    public org.json.JSONObject sendEvent(com.bytedance.sdk.openadsdk.core.WebAdContext.Builder a0, int a1) {
        return null;
    }
    public void setClickArea(float a0, float a1, float a2, float a3, int a4) {
    }
    public void setVolume(float a0) {
    }
    public void updateIndex(int a0) {
    }
    public static class Builder {
        public java.lang.Object data;
        public java.lang.Object handlerName;
        public java.lang.Object name;
        public Builder() {
        }
    }
}
