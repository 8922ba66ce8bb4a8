// Stand-in for the Pangle SDK's com.ss.android.downloadlib.DownloadLibManager (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib;

/**
 * getInstance creates one instance lazily with double-checked locking on a volatile field and
 * ignores its Context; cy, getAppLinkHandler and getMonitor return fixed inner objects, the
 * configure getters, addDownloadCompletedListener and x return null, and the other methods do
 * nothing.
 */
public class DownloadLibManager {
    private static volatile DownloadLibManager instance;
    private final DownloadActionHandler actionHandler = new DownloadActionHandler();
    private final AppLinkHandler appLinkHandler = new AppLinkHandler();
    private final DownloadMonitor monitor = new DownloadMonitor();
    public DownloadLibManager() {
    }
    public java.lang.Object addDownloadCompletedListener(com.ss.android.download.api.model.listener.DownloadCompletedListener a0) {
        return null;
    }
    public DownloadActionHandler cy() {
        return actionHandler;
    }
    public AppLinkHandler getAppLinkHandler() {
        return appLinkHandler;
    }
    public com.ss.android.download.api.DownloadConfigure getConfigure() {
        return null;
    }
    public com.ss.android.download.api.DownloadConfigure getConfigure(java.lang.String a0) {
        return null;
    }
    public static com.ss.android.downloadlib.DownloadLibManager getInstance(android.content.Context a0) {
        if (instance == null) {
            synchronized (DownloadLibManager.class) {
                if (instance == null) {
                    instance = new DownloadLibManager();
                }
            }
        }
        return instance;
    }
    public DownloadMonitor getMonitor() {
        return monitor;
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
    public void vf(android.content.Context a0, int a1, com.ss.android.vf.vf.m.qv a2, com.ss.android.vf.vf.m.m a3) {
    }
    public void vf(java.lang.String a0, long a1, int a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4) {
    }
    public void vf(java.lang.String a0, long a1, int a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4, com.ss.android.vf.vf.s.yq a5, com.ss.android.vf.vf.s.kk a6) {
    }
}
