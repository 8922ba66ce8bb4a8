// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.report.model.VideoResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video.report.model;

public class VideoResult {
    public int code;
    public long creativeId;
    public java.lang.String extraInfo;
    public int extraType;
    public long llsid;
    public java.lang.String msg;
    public long recordId;
    public java.lang.String videoUrl;
    public VideoResult() {}
}
