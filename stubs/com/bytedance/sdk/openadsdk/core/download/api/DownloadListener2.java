// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.api.DownloadListener2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.api;

public class DownloadListener2 {
    public DownloadListener2() {
    }
    public void onComplete(long a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onDownloadActive(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadFailed(java.lang.String a0, java.lang.String a1) {
    }
    public void onDownloadFailed(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadFinished(long a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onDownloadFinished(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadPaused(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onDownloadStart() {
    }
    public void onError(java.lang.String a0, java.lang.String a1) {
    }
    public void onInstalled(java.lang.String a0, java.lang.String a1) {
    }
    public void onInstalled(long a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onPause(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onResume(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onStart() {
    }
}
