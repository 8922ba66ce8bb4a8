// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.base.DownloadListener2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.base;

public class DownloadListener2 {
    public DownloadListener2() {
    }
    public void onComplete(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onError(java.lang.String a0, java.lang.String a1) {
    }
    public void onPause(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onReport(long a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onStart() {
    }
}
