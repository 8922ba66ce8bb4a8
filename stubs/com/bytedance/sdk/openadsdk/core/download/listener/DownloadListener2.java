// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class DownloadListener2 {
    public DownloadListener2() {
    }
    public void onDownloadActive(long a0, long a1, java.lang.String a2) {
    }
    public void onDownloadFailed(long a0, long a1, java.lang.String a2) {
    }
    public void onDownloadFinished(long a0, long a1, java.lang.String a2) {
    }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2) {
    }
    public void onDownloadStart() {
    }
    public void onIdle() {
    }
    public void onInstalled(long a0, long a1, java.lang.String a2) {
    }
    public void onPrepare() {
    }
}
