// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.LiveStateManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveStateManager {
    public LiveStateManager() {
    }
    public int dispatch(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.HashMap a2) {
        return 0;
    }
    public static com.bytedance.sdk.openadsdk.core.live.LiveStateManager getInstance() {
        return null;
    }
    public int getStateOf(java.lang.String a0) {
        return 0;
    }
    public int getStatus(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public int process(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.HashMap a2) {
        return 0;
    }
    public void track(android.view.View a0, com.bytedance.sdk.openadsdk.core.config.AdMeta2 a1, java.util.HashMap a2, java.util.Map a3) {
    }
    public int requestReward(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.Object a1, java.lang.String a2) {
        return 0;
    }
    public int reportReward(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.util.HashMap a2) {
        return 0;
    }
    public boolean isLive(java.lang.Object a0) {
        return false;
    }
    public int getLiveType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public boolean isLiveAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public void start() {
    }
    public void update() {
    }
    public int checkLiveState(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.Object a1, java.lang.String a2) {
        return 0;
    }
    public int getState() {
        return 0;
    }
    public int getMode() {
        return 0;
    }
    public int query(java.lang.Object a0, boolean a1) {
        return 0;
    }
    public void setCurrentAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public void setCurrentAd(java.lang.Object a0) {
    }
    public java.lang.String getLiveKey() {
        return null;
    }
    public java.lang.Object getLiveStatus() {
        return null;
    }
    public void reportLiveEvent(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, long a2) {
    }
    public void reset() {
    }
    public java.lang.Object getLiveType() {
        return null;
    }
    public void clearAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public java.lang.String getLiveState() {
        return null;
    }
    public void update(com.bytedance.sdk.openadsdk.config.SourceInfo a0) {
    }
}
