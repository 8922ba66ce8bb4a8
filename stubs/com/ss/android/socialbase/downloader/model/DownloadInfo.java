// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.model.DownloadInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public DownloadInfo() {
    }
    public java.lang.Object getUrl() {
        return null;
    }
}
