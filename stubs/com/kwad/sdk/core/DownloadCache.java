// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.DownloadCache: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public class DownloadCache {
    private static final DownloadCache sInstance = new DownloadCache();
    public DownloadCache() {}
    public static com.kwad.sdk.core.DownloadCache getInstance() { return sInstance; }
    public void putParams(java.lang.Object p0, com.kwad.sdk.core.download.DownloadParams p1) {}
    public com.kwad.sdk.core.download.DownloadParams getParams(java.lang.String p0) { return null; }
    public void removeParams(java.lang.String p0) {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(java.lang.Object p0) { return null; }
    public void removeParams(java.lang.Object p0) {}
}
