// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.model;

public class RewardFraudVerifyRespInfo {
    public RewardFraudVerifyRespInfo() {}
    public static class FraudDataInfo {
        public int code;
        public boolean fraud;
        public FraudDataInfo() {}
        public boolean isFraud() { return false; }
        public java.lang.Object getCode() { return null; }
        public void parseJson(org.json.JSONObject p0) {}
    }
}
