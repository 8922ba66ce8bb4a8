// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.listener.RewardListenerRegistry: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.listener;

public class RewardListenerRegistry {
    public RewardListenerRegistry() {}
    public static com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener getListener(java.lang.Object p0) { return null; }
}
