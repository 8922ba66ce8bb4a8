// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.helper.RewardAdChecks: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.helper;

public class RewardAdChecks {
    public RewardAdChecks() {}
    public static boolean isCouponAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
