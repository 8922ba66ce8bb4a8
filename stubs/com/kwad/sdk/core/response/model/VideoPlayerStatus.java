// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.VideoPlayerStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
    public VideoPlayerStatus() {}
    public void parseJson(org.json.JSONObject p0) {}
}
