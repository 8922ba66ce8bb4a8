// Stand-in for the Pangle SDK's com.ss.android.download.api.DownloadConfigure (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api;

/**
 * Each setter ignores its argument and returns the same instance, so chained configuration
 * compiles but records nothing, and apply does nothing.
 */
public class DownloadConfigure {
    public DownloadConfigure() {
    }
    public com.ss.android.download.api.DownloadConfigure setPermissionChecker(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setEventLogger(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setUIFactory(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setNetworkHandler(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setFileUriProvider(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setExtraInfoProvider(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setSettingsProvider(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setStatusHandler(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setSwitchProvider(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setAppInfo(com.ss.android.download.api.entity.AppInfo a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setEncryptHandler(java.lang.Object a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setProviderName(java.lang.String a0) {
        return this;
    }
    public com.ss.android.download.api.DownloadConfigure setDownloaderBuilder(com.ss.android.socialbase.downloader.downloader.DownloaderBuilder a0) {
        return this;
    }
    public void apply() {
    }
}
