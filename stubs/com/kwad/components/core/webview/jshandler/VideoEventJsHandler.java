// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.VideoEventJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class VideoEventJsHandler {
    public java.lang.Object mAdTemplate;
    public java.lang.Object mPageEnterTime;
    public java.lang.Object monitorInfo;
    public java.lang.Object playCount;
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
}
