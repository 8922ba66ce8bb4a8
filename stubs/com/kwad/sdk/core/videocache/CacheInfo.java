// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.videocache.CacheInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.videocache;

public class CacheInfo {
    public java.lang.String length;
    public java.lang.String mime;
    public java.lang.String url;
    public CacheInfo() {}
    public CacheInfo(java.lang.String p0, long p1, java.lang.String p2) {}
}
