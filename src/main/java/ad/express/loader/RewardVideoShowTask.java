/*
 * Shows an SDK reward video ad on the SDK manager's current activity when run, wrapped as a
 * Runnable so the show call can be scheduled.
 */
package ad.express.loader;

import app.sdk.core.manager.SdkManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoShowTask implements Runnable {
    public final TTRewardVideoAd rewardAd;
    public RewardVideoShowTask(TTRewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void run() {
        rewardAd.showRewardVideoAd(SdkManager.getSharedInstance().getCurrentActivity());
    }
}
