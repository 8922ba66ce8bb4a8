// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.status.RewardStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.status;

public class RewardStatus extends com.kwad.sdk.core.response.json.BaseJsonParseable {
    public static int STATUS_COMPLETED;
    public static int STATUS_NONE;
    public int rewardCount;
    public int rewardTime;
    public int status;
    public RewardStatus() {}
    public RewardStatus(int p0) {}
    public java.lang.Object getReason() { return null; }
    public java.lang.Object getStatusCode() { return null; }
    public java.lang.Object getType() { return null; }
    public com.kwad.components.ad.reward.status.RewardStatus setStatus(int p0) { return this; }
    public void parseJson(org.json.JSONObject p0) {}
}
