// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.feed.config.FeedConfigs: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.feed.config;

public class FeedConfigs {
    public FeedConfigs() {}
    public static void init() {}
}
