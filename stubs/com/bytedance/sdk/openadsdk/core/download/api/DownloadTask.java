// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.api.DownloadTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public interface DownloadTask extends com.bytedance.sdk.openadsdk.core.download.api.DownloadController {
    default void finish() {
    }
    default java.lang.Object setCallback(java.lang.Object a0) {
        return null;
    }
    default void setDownloadEnabled(boolean a0) {
    }
    default void setMode(int a0) {
    }
    default void setPaused(boolean a0) {
    }
    default java.lang.Object setProgressListener(java.lang.Object a0) {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
    }
}
