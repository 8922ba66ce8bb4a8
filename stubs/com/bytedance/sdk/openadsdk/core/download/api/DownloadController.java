// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.api.DownloadController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public class DownloadController {
    public DownloadController() {
    }
    public void bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    public void destroy() {
    }
    public void performClick(android.app.Activity a0) {
    }
    public void release() {
    }
    public void resume() {
    }
    public java.lang.Object setDownloadListener(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setListener(java.lang.Object a0) {
        return null;
    }
    public void startDownload() {
    }
    public void updateState(boolean a0) {
    }
}
