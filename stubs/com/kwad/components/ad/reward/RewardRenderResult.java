// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.RewardRenderResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class RewardRenderResult {
    public static int DEFAULT;
    public static int FULLSCREEN_TK;
    public static int LIVE_TK;
    public static int TK_IMAGE;
    public RewardRenderResult() {}
}
