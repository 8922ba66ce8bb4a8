// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.open.listener.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.open.listener;

public class AdLoadCallback {
    public AdLoadCallback() {
    }
    public void onDownloadFailed(java.lang.String a0, java.lang.String a1) {
    }
    public void onDownloadFinished(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadStart() {
    }
    public void onInstalled(long a0, java.lang.String a1, java.lang.String a2) {
    }
}
