// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.RewardVerifyManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class RewardVerifyManager {
    private static final RewardVerifyManager sInstance = new RewardVerifyManager();
    public RewardVerifyManager() {}
    public static com.kwad.components.ad.reward.RewardVerifyManager getInstance() { return sInstance; }
    public void notifyRewardVerify() {}
    public void addListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) {}
    public void removeListener(com.kwad.components.ad.reward.listener.RewardVerifyListener p0) {}
}
