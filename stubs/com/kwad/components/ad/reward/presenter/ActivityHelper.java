// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.ActivityHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter;

public class ActivityHelper {
    public ActivityHelper() {}
    public static boolean shouldDelaySkip(com.kwad.components.ad.reward.AdRewardPresenter p0) { return false; }
}
