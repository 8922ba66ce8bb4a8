// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.jsbridge.dialog.RewardPageHandler: the reward dialog's controller,
// holding the reward page's presenter; reward status changes are kept as the last status.
package com.kwad.components.ad.reward.jsbridge.dialog;

public class RewardPageHandler extends com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogController {
    private final com.kwad.components.ad.reward.AdRewardPresenter rewardPresenter;
    private com.kwad.components.ad.reward.status.RewardStatus lastStatus;

    public RewardPageHandler(com.kwad.components.ad.reward.AdRewardPresenter rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    public com.kwad.components.ad.reward.AdRewardPresenter getRewardPresenter() {
        return rewardPresenter;
    }

    public void handleRewardStatus(com.kwad.components.ad.reward.status.RewardStatus status) {
        this.lastStatus = status;
    }
}
