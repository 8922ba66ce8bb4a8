// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.api.DownloadController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public interface DownloadController {
    default void bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    default void destroy() {
    }
    default void performClick(android.app.Activity a0) {
    }
    default void release() {
    }
    default void resume() {
    }
    default java.lang.Object setDownloadListener(java.lang.Object a0) {
        return null;
    }
    default java.lang.Object setListener(java.lang.Object a0) {
        return null;
    }
    default void startDownload() {
    }
    default void updateState(boolean a0) {
    }
}
