// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.tracking.DownloadCallback: hands an ad's download
// progress on to the download listeners registered with it; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.tracking;

import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCallback {
    protected final List<DownloadListener2> listeners = new CopyOnWriteArrayList<>();
    protected boolean completed;
    public DownloadCallback() {
    }
    public void add(DownloadListener2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    public void destroy() {
        listeners.clear();
    }
    public boolean isCompleted() {
        return completed;
    }
    public void onStart() {
        for (DownloadListener2 listener : listeners) {
            listener.onIdle();
        }
    }
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        for (DownloadListener2 listener : listeners) {
            listener.onDownloadActive(totalBytes, currentBytes, fileName);
        }
    }
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        for (DownloadListener2 listener : listeners) {
            listener.onDownloadPaused(totalBytes, currentBytes, fileName);
        }
    }
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        for (DownloadListener2 listener : listeners) {
            listener.onDownloadFailed(totalBytes, currentBytes, fileName);
        }
    }
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        for (DownloadListener2 listener : listeners) {
            listener.onDownloadFinished(totalBytes, totalBytes, fileName);
        }
    }
    public void onInstalled(String fileName, String appName) {
        for (DownloadListener2 listener : listeners) {
            listener.onInstalled(0L, 0L, fileName);
        }
    }
}
