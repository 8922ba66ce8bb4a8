// Stand-in for the Pangle SDK's com.ss.android.downloadlib.DownloadLibManager (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib;

public class DownloadLibManager {
    public DownloadLibManager() {
    }
    public java.lang.Object addDownloadCompletedListener(com.ss.android.download.api.model.listener.DownloadCompletedListener a0) {
        return null;
    }
    public java.lang.Object cy() {
        return null;
    }
    public java.lang.Object getAppLinkHandler() {
        return null;
    }
    public java.lang.Object getConfigure() {
        return null;
    }
    public java.lang.Object getConfigure(java.lang.String a0) {
        return null;
    }
    public static com.ss.android.downloadlib.DownloadLibManager getInstance(android.content.Context a0) {
        return null;
    }
    public java.lang.Object getMonitor() {
        return null;
    }
    public void refreshDownloads() {
    }
    public void vf(java.lang.String a0, boolean a1) {
    }
    public void vf(java.lang.String a0, int a1) {
    }
    public java.lang.Object x() {
        return null;
    }
}
