// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.model.RewardInfoModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.model;

public class RewardInfoModel {
    public long rewardTime;
    public int rewardType;
    public RewardInfoModel() {}
    public static java.lang.Object getValue() { return null; }
    public static void finishPage(android.content.Context p0) {}
}
