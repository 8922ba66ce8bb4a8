// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.DownloadFileService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class DownloadFileService {
    public DownloadFileService() {}
    public java.io.File getCachedFile(java.lang.String p0) { return null; }
    public void download(boolean p0, java.lang.String p1, java.lang.String p2, java.lang.String p3) {}
    public java.io.File getCachedFile(java.lang.Object p0) { return null; }
}
