// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.exception.DownloadError (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.exception;

public class DownloadError {
    public DownloadError() {
    }
    public int getErrorCode() {
        return 0;
    }
    public java.lang.String getErrorMessage() {
        return null;
    }
}
