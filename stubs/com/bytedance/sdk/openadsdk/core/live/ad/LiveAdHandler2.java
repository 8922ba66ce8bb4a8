// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.ad.LiveAdHandler2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.ad;

public class LiveAdHandler2 {
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> converter;
    public org.json.JSONObject extraJson;
    public java.lang.String cacheKey;
    public java.lang.String slotId;
    public LiveAdHandler2() {
    }
    public boolean canLoad(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public int checkAdId(java.lang.String a0) {
        return 0;
    }
    public int checkStatus(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public long getDefaultDuration() {
        return 0L;
    }
    public org.json.JSONObject getLiveConfig() {
        return null;
    }
    public int getLiveStatus() {
        return 0;
    }
    public int getLiveType() {
        return 0;
    }
    public int getOpenType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public int getUnsupportedCode(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.live.ad.RewardCallback a1, java.lang.String a2) {
        return 0;
    }
    public boolean isLive() {
        return false;
    }
    public boolean isPluginReady() {
        return false;
    }
    public boolean isPreloadSupported() {
        return false;
    }
    public boolean isSpecialType(com.bytedance.sdk.openadsdk.core.config.AdModel a0, int a1) {
        return false;
    }
    public boolean isValidAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public int legacyStatus() {
        return 0;
    }
    public int loadAd(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return 0;
    }
    public java.lang.String mergeJson(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return null;
    }
    public void onAdAttached(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public void onReset() {
    }
    public void onUrl(java.lang.String a0) {
    }
    public void release() {
    }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1, int a2, int a3, int a4) {
    }
    public void reportLiveDuration(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, long a2) {
    }
    public int sendCallback(com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener a0, boolean a1) {
        return 0;
    }
    public void sendEvent(java.lang.String a0, boolean a1) {
    }
    public void setConverter(java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a0) {
        converter = a0;
    }
    public void setLiveRoom(com.bytedance.sdk.openadsdk.config.SourceInfo a0) {
    }
    public int validateLoad(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return 0;
    }
}
