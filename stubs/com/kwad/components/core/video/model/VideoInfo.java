// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.model.VideoInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video.model;

public class VideoInfo {
    public java.lang.String primaryText;
    public java.lang.String secondaryText;
    public VideoInfo() {}
}
