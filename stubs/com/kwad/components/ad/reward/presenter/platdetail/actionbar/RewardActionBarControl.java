// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class RewardActionBarControl {
    public RewardActionBarControl() {}
    public static class ShowActionBarResult {
        public ShowActionBarResult() {}
    }
}
