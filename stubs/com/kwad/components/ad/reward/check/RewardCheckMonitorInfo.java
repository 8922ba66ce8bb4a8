// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.check.RewardCheckMonitorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public long posId;
    public int requestStatus;
    public RewardCheckMonitorInfo() {}
}
