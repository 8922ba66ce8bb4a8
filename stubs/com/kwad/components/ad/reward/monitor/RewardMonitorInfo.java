// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.monitor.RewardMonitorInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.monitor;

public class RewardMonitorInfo {
    public int adCount;
    public int adSceneType;
    public java.lang.String callbackType;
    public long creativeId;
    public long currentDuration;
    public long dataDownloadInterval;
    public long dataLoadInterval;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public boolean enableFullscreenLayoutOptimise;
    public boolean enableRewardLayoutOptimise;
    public int fraudVerifyCode;
    public int fraudVerifyType;
    public java.lang.String interceptReason;
    public java.lang.String launchFrom;
    public long loadDataDuration;
    public int loadStatus;
    public int loadType;
    public java.lang.String materialRenderType;
    public int materialType;
    public int operationType;
    public int pageStatus;
    public long posId;
    public long renderDuration;
    public int rewardTaskType;
    public int rewardType;
    public java.lang.String subStage;
    public int taskStep;
    public int taskType;
    public int tkRenderType;
    public long totalDuration;
    public long videoDuration;
    public java.lang.String videoUrl;
    public RewardMonitorInfo() {}
}
