// Stand-in for the Kuaishou ad SDK's com.kwad.framework.filedownloader.DownloadClient: a plain stand-in with only the members the tree calls; no network.
package com.kwad.framework.filedownloader;

public class DownloadClient {
    public DownloadClient() {}
    public static void prepare() {}
    public static java.lang.Object create(java.lang.String p0) { return null; }
}
