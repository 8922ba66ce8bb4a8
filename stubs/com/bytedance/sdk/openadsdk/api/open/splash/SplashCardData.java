// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.open.splash.SplashCardData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.open.splash;

public class SplashCardData extends com.bytedance.sdk.openadsdk.adapter.host.splash.SplashCardData {
    public SplashCardData() {
    }
    public void attachToActivity(android.view.ViewGroup a0, android.app.Activity a1) {
    }
    public com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationManager createMediationManager() {
        return null;
    }
    public android.view.View getAdView() {
        return null;
    }
    public java.util.Map getExtraInfo() {
        return null;
    }
    public int getInteractionType() {
        return 0;
    }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getPluginValues() {
        return null;
    }
    public android.view.View getRenderedView() {
        return null;
    }
    public void handleMessage(android.os.Message a0) {
    }
    public void onAdDismissed() {
    }
    public void onCountdownTick(boolean a0) {
    }
    public void onResume() {
    }
    public void onSkipAction() {
    }
    public void onViewAttached(android.view.ViewGroup a0) {
    }
    public void reportEcpm(java.lang.Double a0) {
    }
    public void reportPrice(java.lang.Double a0, java.lang.String a1, java.lang.String a2) {
    }
    public void setAdLoadCallback(com.bytedance.sdk.openadsdk.api.open.listener.AdLoadCallback a0) {
    }
    public void setCardSender(java.lang.Object a0) {
    }
    public void setEcpm(java.lang.Double a0) {
    }
    public void setInteractionListener(com.bytedance.sdk.openadsdk.api.open.listener.AdInteractionListener a0) {
    }
    public void setSplashListener(java.lang.Object a0) {
    }
    public void setSplashListener(com.bytedance.sdk.openadsdk.splash.bridge.send.SplashAdSender a0) {
    }
    public void setCardSender(com.bytedance.sdk.openadsdk.splash.bridge.send.SplashCardSender a0) {
    }
}
