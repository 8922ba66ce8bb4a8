// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.video.videoview.VideoPlayerController: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.video.videoview;

public class VideoPlayerController {
    public VideoPlayerController() {}
}
