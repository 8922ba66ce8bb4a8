// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.FeedSlideConf: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class FeedSlideConf {
    public int maxRange;
    public int minRange;
    public FeedSlideConf() {}
}
