// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.report.model.VideoPlayInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video.report.model;

public class VideoPlayInfo {
    public int adStyle;
    public long creativeId;
    public long endTime;
    public java.lang.String extraInfo;
    public int extraType;
    public long llsid;
    public long playTime;
    public int playType;
    public long recordId;
    public long startTime;
    public long videoDuration;
    public java.lang.String videoUrl;
    public VideoPlayInfo() {}
}
