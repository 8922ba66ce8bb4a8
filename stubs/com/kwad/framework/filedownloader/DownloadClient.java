// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader.DownloadClient: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.filedownloader;

public class DownloadClient {
    private static final DownloadClient sInstance = new DownloadClient();
    public DownloadClient() {}
    public static void prepare() {}
    public static com.kwad.framework.filedownloader.DownloadClient create(java.lang.String p0) { return sInstance; }
    public com.kwad.framework.filedownloader.DownloadClient setTag(com.kwad.sdk.apk.ApkInfo p0) { return this; }
    public com.kwad.framework.filedownloader.DownloadClient setPath(java.lang.String p0) { return this; }
    public com.kwad.framework.filedownloader.DownloadClient setForceReDownload(boolean p0) { return this; }
    public java.lang.Object setListener(com.kwad.framework.filedownloader.DownloadListenerAdapter p0) { return null; }
}
