// Stand-in for the Pangle SDK's com.ss.android.download.api.model.listener.DownloadCompletedListener (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.model.listener;

public class DownloadCompletedListener {
    public DownloadCompletedListener() {
    }
    public void onDownloadCompleted(com.ss.android.socialbase.downloader.model.DownloadInfo a0, java.lang.String a1) {
    }
}
