// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.DownloadProgressHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler {
    public DownloadProgressHandler() {}
    public static class DownloadProgressInfo {
        public double progressValue;
        public long soFarBytes;
        public double speed;
        public int status;
        public long totalBytes;
        public DownloadProgressInfo() {}
    }
    public static class DownloadProgress {
        public double progress;
        public double secondaryProgress;
        public long soFarBytes;
        public int status;
        public long totalBytes;
        public DownloadProgress() {}
    }
    public static class Params {
        public java.lang.String value;
        public Params() {}
    }
}
