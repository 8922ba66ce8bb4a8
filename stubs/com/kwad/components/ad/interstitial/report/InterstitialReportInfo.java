// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.report.InterstitialReportInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.report;

public class InterstitialReportInfo {
    public java.lang.String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long creativeId;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public int expectedRenderType;
    public long itemClickType;
    public long loadDataTime;
    public int materialType;
    public long playStartedDuration;
    public long renderDuration;
    public int renderType;
    public int status;
    public int type;
    public long videoDuration;
    public java.lang.String videoUrl;
    public double visiblePercent;
    public InterstitialReportInfo() {}
}
