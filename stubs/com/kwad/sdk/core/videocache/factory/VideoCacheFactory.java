// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.videocache.factory.VideoCacheFactory: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public VideoCacheFactory() {}
    public static com.kwad.sdk.core.videocache.VideoCacheProxy createCache(java.lang.Object p0, int p1, int p2) { return null; }
    public static com.kwad.sdk.core.videocache.VideoCacheProxy createDefaultCache(java.lang.Object p0) { return null; }
}
