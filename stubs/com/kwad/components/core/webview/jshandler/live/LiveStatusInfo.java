// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.live.LiveStatusInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler.live;

public class LiveStatusInfo {
    public java.lang.String displayLikeUserCount;
    public java.lang.String displayWatchingUserCount;
    public int likeUserCount;
    public long liveDuration;
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public LiveStatusInfo() {}
}
