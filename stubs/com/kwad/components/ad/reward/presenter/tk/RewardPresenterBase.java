// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.tk.RewardPresenterBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.tk;

public class RewardPresenterBase {
    public int ksad_js_task;
    public com.kwad.sdk.mvp.CallerContext mCallerContext;
    public com.kwad.components.ad.reward.presenter.tk.RewardPresenterBase.TkContainer mTkContainer;
    public RewardPresenterBase() {}
    public void onBind() {}
    public java.lang.Object getContext() { return null; }
    public void onUnbind() {}
    public int getTaskViewId() { return 0; }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public java.lang.String getTKReaderScene() { return null; }
    public void onTkLoadStart(java.lang.Object p0) {}
    public void onTkLoadError(java.lang.Object p0) {}
    public void onTkLoadSuccess(com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState p0) {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {}
    public void onTkStateChanged(com.kwad.components.core.webview.tachikoma.model.TachikomaPageState p0) {}
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeRegistrar p1) {}
    public void onAdTemplateUpdated(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void onCardDataChanged(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void onEmptyEvent() {}
    public void onJsEventIgnored(com.kwad.components.core.webview.jshandler.CardStatusJsHandler p0) {}
    public void adjustWebViewSize(com.kwad.components.core.webview.jshandler.ApkStatusJsHandler.SizeInfo p0) {}
    public void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus p0) {}
    public void pause() {}
    public void onRewardVerify() {}
    public void addVideoListener(com.kwad.components.core.video.VideoProgressListener p0) {}
    public void removeVideoListener(com.kwad.components.core.video.VideoProgressListener p0) {}
    public void notifyCardUpdate() {}
    public void onInteractionSuccess() {}
    public void resume() {}
    public static class TkContainer {
        public TkContainer() {}
        public void setVisibility(int p0) {}
    }
}
