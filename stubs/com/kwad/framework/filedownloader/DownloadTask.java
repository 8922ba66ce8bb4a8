// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader.DownloadTask: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.filedownloader;

public class DownloadTask {
    public DownloadTask() {}
    public int getStatus() { return 0; }
    public com.kwad.framework.filedownloader.DownloadTask.Tag getTag() { return null; }
    public static class Tag {
        public Tag() {}
    }
}
