// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.view.precache.VideoPreloader: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.view.precache;

public class VideoPreloader {
    public VideoPreloader() {}
    public static java.lang.Object preload(com.kwad.sdk.core.response.model.AdTemplate p0, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p1, com.kwad.components.ad.view.precache.PreloadCallback p2) { return null; }
}
