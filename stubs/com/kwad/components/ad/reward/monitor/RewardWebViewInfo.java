// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.RewardWebViewInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class RewardWebViewInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String pageType;
    public java.lang.String sceneId;
    public java.lang.String source;
    public int status;
    public int timeType;
    public java.lang.String url;
    public RewardWebViewInfo() {}
}
