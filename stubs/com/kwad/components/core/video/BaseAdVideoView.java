// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.video.BaseAdVideoView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.video;

public class BaseAdVideoView extends android.view.View {
    public boolean forcePlay;
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public com.kwad.sdk.core.response.model.AdInfo mContext;
    public com.kwad.components.core.video.BaseAdVideoView.PlayButton playButton;
    public com.kwad.components.core.video.callback.VideoPlayCallback playCallback;
    public com.kwad.components.core.video.BaseAdVideoView.TipsView tipsView;
    public boolean userStarted;
    public com.kwad.components.core.video.BaseAdVideoView.VideoPlayer videoPlayer;
    public BaseAdVideoView(android.content.Context p0) { super(p0); }
    public BaseAdVideoView(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1, com.kwad.sdk.core.video.videoview.VideoPlayerController p2) { super(p0); }
    public void release() {}
    public void pausePlay() {}
    public void hideNetworkError() {}
    public void prepareStart() {}
    public void showPausedState() {}
    public void showNetworkError() {}
    public void handleMsg(android.os.Message p0) {}
    public void startPlay() {}
    public static class VideoPlayer {
        public VideoPlayer() {}
        public void pause() {}
        /**
         * Every state query answers false here, whatever the player does, unlike the SDK's player,
         * which reports its real state.
         */
        public boolean isIdle() { return false; }
        public void start() {}
        public boolean isPaused() { return false; }
        public boolean isCompleted() { return false; }
        public void restart() {}
        public java.lang.Object getCurrentPosition() { return null; }
    }
    public static class TipsView {
        public TipsView() {}
        public void setVisibility(int p0) {}
    }
    public static class PlayButton {
        public PlayButton() {}
        public void setLayoutParams(android.widget.RelativeLayout.LayoutParams p0) {}
    }
}
