// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.callback.VideoPlayCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video.callback;

public class VideoPlayCallback {
    public VideoPlayCallback() {}
    public void onStart() {}
}
