// Stand-in for the Pangle SDK's com.ss.android.socialbase.appdownloader.AppDownloader (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class AppDownloader {
    public AppDownloader() {
    }
    public static com.ss.android.socialbase.appdownloader.AppDownloader getInstance() {
        return null;
    }
    public static boolean installApp(android.content.Context a0, int a1) {
        return false;
    }
    public void setIntentInterceptor(java.lang.Object a0) {
    }
    public java.util.List<com.ss.android.socialbase.downloader.model.DownloadInfo> getDownloadInfoList(android.content.Context a0) {
        return null;
    }
}
