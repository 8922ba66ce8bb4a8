// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.imageloader.ImageLoaderInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
    public ImageLoaderInfo() {}
}
