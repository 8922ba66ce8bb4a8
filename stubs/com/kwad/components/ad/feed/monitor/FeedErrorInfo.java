// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.feed.monitor.FeedErrorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo {
    public long errorType;
    public long feedType;
    public long materialType;
    public long width;
    public FeedErrorInfo() {}
}
