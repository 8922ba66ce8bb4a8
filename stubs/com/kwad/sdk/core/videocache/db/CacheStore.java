// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.videocache.db.CacheStore: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.videocache.db;

public interface CacheStore {
    default void save(java.lang.String p0, com.kwad.sdk.core.videocache.CacheInfo p1) {}
    default com.kwad.sdk.core.videocache.CacheInfo find(java.lang.String p0) { return null; }
}
