// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.event.DownloadStatusInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.event;

public class DownloadStatusInfo {
    public java.lang.String appName;
    public java.lang.String downloadId;
    public long downloadTime;
    public java.lang.String filePath;
    public long finishTime;
    public java.lang.String packageName;
    public int reasonCode;
    public int retryCount;
    public long startTime;
    public int status;
    public java.lang.String url;
    public DownloadStatusInfo() {}
    public static java.lang.Object newBuilder() { return null; }
}
