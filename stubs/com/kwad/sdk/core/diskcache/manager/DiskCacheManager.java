// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.diskcache.manager.DiskCacheManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.diskcache.manager;

public class DiskCacheManager {
    private static final DiskCacheManager sInstance = new DiskCacheManager();
    public DiskCacheManager() {}
    public static com.kwad.sdk.core.diskcache.manager.DiskCacheManager getInstance() { return sInstance; }
    public java.io.File getFile(java.lang.String p0) { return null; }
    public boolean download(java.lang.String p0, com.kwad.sdk.core.network.http.DownloadResult p1) { return false; }
}
