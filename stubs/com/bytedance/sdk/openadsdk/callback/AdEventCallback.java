// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.callback.AdEventCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.callback;

/**
 * Every instance method is a default that does nothing, so an implementation need override none of
 * them, and getInstance always returns null.
 */
public interface AdEventCallback {
    static java.lang.Object getInstance() {
        return null;
    }
    default void onError() {
    }
    default void onPageFinished() {
    }
    default void onPageStarted() {
    }
    default public void markLoaded() {
    }
    default public void reportRender() {
    }
    default public void reportPause() {
    }
    default public void flushReport() {
    }
    default public void reportStage(java.lang.String a0) {
    }
    default public void reportComplete() {
    }
    default public void reportAdClick() {
    }
    default public void reportEvent(java.lang.String a0) {
    }
    default public void reportExit() {
    }
    default public void reportPlay() {
    }
    default public void reportSkip() {
    }
    default public void reportClose() {
    }
    default public void reportVideoLoad(java.lang.String a0) {
    }
    default public void reportLandingPage(java.lang.String a0) {
    }
    default public void reportVideoTime(java.lang.String a0) {
    }
    default public void reportAdClick(java.lang.String a0) {
    }
    default public void reportEventCode(int a0, java.lang.String a1) {
    }
    default public void reportMergeJson(org.json.JSONObject a0) {
    }
    default public void reportStatus(int a0, java.lang.String a1) {
    }
    default public void reportPlayStats() {
    }
    default public void putResult(boolean a0, int a1) {
    }
    default public void setPlayStatus(int a0, int a1, java.lang.String a2) {
    }
    default public void reportFinalize(boolean a0) {
    }
    default public void reportWithExtra(org.json.JSONObject a0) {
    }
    default public void reportNetwork(int a0) {
    }
    default public void reportNetwork(org.json.JSONObject a0) {
    }
    default public void reportVideoPlay(int a0, java.lang.String a1) {
    }
    default public void reportDuration(java.lang.String a0, long a1, long a2, int a3) {
    }
    default public void reportAction(java.lang.String a0) {
    }
    default public void reportTiming(java.lang.String a0, long a1, long a2, int a3) {
    }
    default public void setPaused(boolean a0) {
    }
}
