// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.action.BaseHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.action;

public class BaseHandler {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public BaseHandler() {
    }
    public void addEventListener(int a0, com.bytedance.sdk.openadsdk.core.download.event.callback.BridgeListener a1) {
    }
    public void attachActivity(android.app.Activity a0) {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    public void bindAdInfo(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    public void bindDownloadListener(com.bytedance.sdk.openadsdk.core.download.event.DownloadEventListener a0, boolean a1) {
    }
    public void destroy() {
    }
    public void dispatchClick(org.json.JSONObject a0, boolean a1) {
    }
    public java.lang.Object getActionHandler() {
        return null;
    }
    public int getAdStage() {
        return 0;
    }
    public int getBatchSize() {
        return 0;
    }
    public java.util.Map getExtraParams() {
        return null;
    }
    public java.util.Map getParams() {
        return null;
    }
    public int getSourceType() {
        return 0;
    }
    public void handleMessage(android.os.Message a0) {
    }
    public void init(boolean a0) {
    }
    public boolean interceptOpen(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2) {
        return false;
    }
    public boolean isActive() {
        return false;
    }
    public boolean isClickConsumed() {
        return false;
    }
    public boolean isEnhancedMode() {
        return false;
    }
    public boolean isPlayableReady() {
        return false;
    }
    public boolean isVideo(java.lang.Object a0) {
        return false;
    }
    public void markPendingShow(boolean a0) {
    }
    public void onClick(org.json.JSONObject a0, boolean a1) {
    }
    public void onHide() {
    }
    public void onResume() {
    }
    public void onWindowFocus(boolean a0) {
    }
    public void performDefaultAction(java.util.Map a0) {
    }
    public void release() {
    }
    public void sendActionEvent() {
    }
    public void sendEvent(org.json.JSONObject a0, boolean a1) {
    }
    public void setActivity(android.app.Activity a0) {
    }
    public void setAdStatus(int a0) {
    }
    public void setDirectDownload(boolean a0) {
    }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.core.download.event.DownloadEventListener a0) {
    }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0) {
    }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0, boolean a1) {
    }
    public void setInteractive(boolean a0) {
    }
    public void setPaused(boolean a0) {
    }
    public void setProgress(int a0) {
    }
    public void setShowDialog(boolean a0) {
    }
    public void setState(int a0) {
    }
    public void setStateListener(int a0, com.bytedance.sdk.openadsdk.core.download.status.event.DownloadStateListener a1) {
    }
    public void start() {
    }
    public void start(org.json.JSONObject a0, boolean a1) {
    }
    public void stop() {
    }
    public void updateAdModel(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    public boolean isVideo() {
        return false;
    }
    // The landing-page helper of a handler: only its enabled flag is held here.
    public static class Helper {
        private boolean enabled;
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
    private final Helper helper = new Helper();
    public Helper getHelper() {
        return helper;
    }
}
