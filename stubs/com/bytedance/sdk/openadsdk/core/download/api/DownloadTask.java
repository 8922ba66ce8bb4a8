// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.api.DownloadTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public class DownloadTask {
    public DownloadTask() {
    }
    public void bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
    }
    public void finish() {
    }
    public void release() {
    }
    public java.lang.Object setCallback(java.lang.Object a0) {
        return null;
    }
    public void setDownloadEnabled(boolean a0) {
    }
    public void setMode(int a0) {
    }
    public void setPaused(boolean a0) {
    }
    public java.lang.Object setProgressListener(java.lang.Object a0) {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
    }
}
