// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.RewardVerifyHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class RewardVerifyHelper {
    public RewardVerifyHelper() {}
    public static boolean shouldDelayVerify(com.kwad.sdk.mvp.CallerContext p0) { return false; }
}
