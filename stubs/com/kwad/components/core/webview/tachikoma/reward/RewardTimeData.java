// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.reward.RewardTimeData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.reward;

public class RewardTimeData {
    public int rewardTime;
    public RewardTimeData() {}
}
