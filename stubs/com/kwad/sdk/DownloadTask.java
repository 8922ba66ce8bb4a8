// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.DownloadTask: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk;

public class DownloadTask {
    public java.lang.Object downloadEnablePause;
    public DownloadTask() {}
    public boolean isNotificationRemoved() { return false; }
    public int getId() { return 0; }
    public boolean isCompleted() { return false; }
    public double getSmallFileSoFarBytes() { return 0d; }
    public long getSmallFileTotalBytes() { return 0L; }
    public java.lang.String getTargetFilePath() { return ""; }
    public java.lang.Object getTag() { return null; }
    public boolean isPaused() { return false; }
    public void setNotificationRemoved(boolean p0) {}
    public static class DownloadRequest implements java.io.Serializable {
        public DownloadRequest() {}
    }
}
