// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.data.RewardDataInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.data;

public class RewardDataInfo {
    public int status;
    public long value;
    public RewardDataInfo() {}
}
