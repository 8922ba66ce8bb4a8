// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.config.RewardTiming: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.config;

public class RewardTiming {
    public RewardTiming() {}
    public static long getCouponDialogDuration() { return 0L; }
}
