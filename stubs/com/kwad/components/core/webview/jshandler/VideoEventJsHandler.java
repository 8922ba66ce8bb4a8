// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.VideoEventJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class VideoEventJsHandler {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public com.kwad.components.core.webview.jshandler.VideoEventJsHandler.PageEnterTime mPageEnterTime;
    public com.kwad.components.core.webview.jshandler.VideoEventJsHandler.MonitorInfo monitorInfo;
    public com.kwad.components.core.webview.jshandler.VideoEventJsHandler.PlayCount playCount;
    public com.kwad.components.core.webview.jshandler.VideoEventJsHandler.PlayerListener playerListener;
    public VideoEventJsHandler() {}
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public static class PlayerListener {
        public PlayerListener() {}
        public void onRewardCardClicked() {}
        public void onVideoSkipToEnd(long p0) {}
    }
    public static class MonitorInfo {
        public MonitorInfo() {}
    }
    public static class PlayCount {
        public PlayCount() {}
    }
    public static class PageEnterTime {
        public PageEnterTime() {}
    }
}
