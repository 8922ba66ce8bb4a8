// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.RewardNavigator: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class RewardNavigator {
    public RewardNavigator() {}
    public static void navigateNext(com.kwad.components.ad.reward.AdRewardPresenter p0) {}
}
