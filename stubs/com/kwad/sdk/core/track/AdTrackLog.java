// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.track.AdTrackLog: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.track;

public class AdTrackLog {
    public int adLiveComponentReady;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public java.lang.String apiSdkVersion;
    public int isPlugin;
    public int preLandingPageShowType;
    public int preLandingPageSwitch;
    public int rewardAdvanceSwitch;
    public int rewardDetailCallPositionY;
    public int rewardDetailStatusBarHeight;
    public int rewardSkipShowTime;
    public java.lang.String sceneId;
    public int screenOrientation;
    public int serverCheckSwitch;
    public java.lang.String templateId;
    public AdTrackLog() {}
}
