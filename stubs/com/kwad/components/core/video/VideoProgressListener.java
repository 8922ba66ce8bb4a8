// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.VideoProgressListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video;

public class VideoProgressListener {
    public VideoProgressListener() {}
    public void onMediaPlayProgress(long p0, long p1) {}
}
