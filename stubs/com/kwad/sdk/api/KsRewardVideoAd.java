// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public KsRewardVideoAd() {}
    public static class RewardAdInteractionListener {
        public RewardAdInteractionListener() {}
        public void onExtraRewardVerify(java.lang.Object p0) {}
    }
}
