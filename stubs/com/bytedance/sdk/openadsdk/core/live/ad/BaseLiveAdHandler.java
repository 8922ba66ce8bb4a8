// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.ad.BaseLiveAdHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.ad;

public class BaseLiveAdHandler {
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> converter;
    public BaseLiveAdHandler() {
    }
    public org.json.JSONObject extraJson;
    public boolean canHandle(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public long getAdId(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0L;
    }
    public org.json.JSONObject getExtraJson() {
        return null;
    }
    public int getLiveStatus() {
        return 0;
    }
    public int getPlayState() {
        return 0;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public int handleLandingPage(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return 0;
    }
    public boolean isSpecialType(com.bytedance.sdk.openadsdk.core.config.AdModel a0, int a1) {
        return false;
    }
    public boolean isStarted() {
        return false;
    }
    public boolean isValidAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public java.lang.String mergeJson(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return null;
    }
    public void onEvent(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, long a2) {
    }
    public void onResult(java.lang.String a0, boolean a1) {
    }
    public int onStateChanged(com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener a0, boolean a1) {
        return 0;
    }
    public int openDeepLink(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public int openLiveAd(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.Map<java.lang.String, java.lang.Object> a2) {
        return 0;
    }
    public int queryAppStatus(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.live.ad.RewardCallback a1, java.lang.String a2) {
        return 0;
    }
    public int queryPlayTime(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public int queryStatus(java.lang.String a0) {
        return 0;
    }
    public void release() {
    }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1, int a2, int a3, int a4) {
    }
    public void setListener(com.bytedance.sdk.openadsdk.config.SourceInfo a0) {
    }
    public boolean shouldReport() {
        return false;
    }
}
