// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.SDKInitMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class SDKInitMsg {
    public java.lang.String errorReason;
    public int initCount;
    public int initProcess;
    public int initStatus;
    public int initThread;
    public int intBuildNumber;
    public int intDynamicSDK;
    public long launchIntervalTime;
    public long totalDurationTime;
    public SDKInitMsg() {}
}
