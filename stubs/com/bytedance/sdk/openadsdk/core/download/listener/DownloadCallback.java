// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.DownloadCallback: the same download-progress
// dispatcher as download.tracking.DownloadCallback, under the member names its callers use here.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class DownloadCallback extends com.bytedance.sdk.openadsdk.core.download.tracking.DownloadCallback {
    public DownloadCallback() {
    }
    public boolean isHandled() {
        return isCompleted();
    }
    public void onActive(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadActive(totalBytes, currentBytes, fileName, appName);
    }
    public void onPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadPaused(totalBytes, currentBytes, fileName, appName);
    }
    public void onFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        onDownloadFailed(totalBytes, currentBytes, fileName, appName);
    }
    public void onFinished(long totalBytes, String fileName, String appName) {
        onDownloadFinished(totalBytes, fileName, appName);
    }
}
