// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader.DownloadTask: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.filedownloader;

public class DownloadTask {
    java.lang.String url;
    java.lang.String path;
    java.lang.Object tag;
    int status;
    public DownloadTask() {}
    public int getStatus() { return status; }
    public java.lang.Object getTag() { return tag; }
}
