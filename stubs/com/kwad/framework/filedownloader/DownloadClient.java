// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader file downloader client: a plain stand-in with only the members the tree calls;
// no network, so a started download reports an error to its listener.
package com.kwad.framework.filedownloader;

public class DownloadClient {
    private final DownloadTask task = new DownloadTask();
    private DownloadListenerAdapter listener;
    public DownloadClient() {}
    public static void setup(android.app.Application application) {}
    public static void prepare() {}
    public static DownloadClient create(java.lang.String url) {
        DownloadClient client = new DownloadClient();
        client.task.url = url;
        return client;
    }
    public DownloadClient setTag(java.lang.Object tag) { task.tag = tag; return this; }
    public DownloadClient setPath(java.lang.String path) { task.path = path; return this; }
    public DownloadClient setForceReDownload(boolean force) { return this; }
    public DownloadClient setListener(DownloadListenerAdapter listener) { this.listener = listener; return this; }
    public DownloadTask start() {
        task.status = -1;
        if (listener != null) {
            listener.onError(task, new java.io.IOException("no network in this build: " + task.url));
        }
        return task;
    }
}
