// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.cache.CacheEntity: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.cache;

public interface CacheEntity {
    default android.content.ContentValues toContentValues() { return null; }
}
