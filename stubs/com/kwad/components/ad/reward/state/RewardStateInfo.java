// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.state.RewardStateInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.state;

public class RewardStateInfo {
    public int state;
    public long value;
    public RewardStateInfo() {}
}
