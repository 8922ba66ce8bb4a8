// Stand-in for the Pangle SDK's com.ss.android.download.api.config.DownloadStatusHandler (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public interface DownloadStatusHandler {
    boolean handleClick(com.ss.android.download.api.model.DownloadModel a0);
    boolean handleDownloading(com.ss.android.download.api.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadInfo a1);
    boolean handleInstalled(com.ss.android.download.api.model.DownloadModel a0, com.ss.android.socialbase.downloader.model.DownloadInfo a1);
}
