// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader.DownloadListenerAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.filedownloader;

public class DownloadListenerAdapter {
    public DownloadListenerAdapter() {}
    public void onFinished(com.kwad.framework.filedownloader.DownloadTask p0) {}
    public void onError(com.kwad.framework.filedownloader.DownloadTask p0, java.lang.Throwable p1) {}
}
