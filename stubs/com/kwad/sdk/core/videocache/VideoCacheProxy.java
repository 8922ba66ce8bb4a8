// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.videocache.VideoCacheProxy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.videocache;

public class VideoCacheProxy {
    public VideoCacheProxy() {}
    public boolean isCached(java.lang.String p0) { return false; }
    public boolean cacheUrl(java.lang.String p0, int p1, com.kwad.sdk.core.network.http.DownloadResult p2, java.lang.Object p3) { return false; }
}
