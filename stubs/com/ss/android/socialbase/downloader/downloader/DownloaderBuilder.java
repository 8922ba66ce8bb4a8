// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.downloader.DownloaderBuilder (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class DownloaderBuilder {
    public DownloaderBuilder() {
    }
    public DownloaderBuilder(android.content.Context a0) {
    }
    public org.json.JSONObject getDownloadSettings() {
        return null;
    }
    public com.ss.android.socialbase.downloader.downloader.DownloaderBuilder setDownloadSettingsProvider(java.lang.Object a0) {
        return null;
    }
    public com.ss.android.socialbase.downloader.downloader.DownloaderBuilder setHttpServiceFactory(java.lang.Object a0) {
        return null;
    }
}
