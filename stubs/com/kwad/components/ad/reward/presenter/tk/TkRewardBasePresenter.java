// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.tk.TkRewardBasePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.tk;

public class TkRewardBasePresenter {
    public com.kwad.components.ad.reward.AdRewardPresenter adRewardPresenter;
    public com.kwad.sdk.mvp.CallerContext callerContext;
    public com.kwad.components.ad.reward.presenter.tk.TkRewardBasePresenter.ExitDialog exitDialog;
    public java.lang.Object mAdTemplate;
    public TkRewardBasePresenter() {}
    public void hideContainer() {}
    public void onPlayableSourceChanged(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableStatus p1) {}
    public void showContainer() {}
    public void onBind() {}
    public android.widget.FrameLayout getTKContainer() { return null; }
    public java.lang.String getTKReaderScene() { return ""; }
    public java.lang.String getTkTemplateId() { return ""; }
    public void onCreate() {}
    public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    public void onUnbind() {}
    public void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {}
    public void onInfoRequest() {}
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    public void onPageShow() {}
    public void onRenderReady() {}
    public void onCardClick(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void onLoaded(java.util.List<com.kwad.components.core.preload.PreloadItem> p0) {}
    public void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {}
    public void onError(int p0, java.lang.String p1) {}
    public void onBind(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeRegistrar p1) {}
    public void onStatusChanged(com.kwad.components.ad.reward.status.RewardStatus p0) {}
    public void handleRewardStatus(com.kwad.components.ad.reward.status.RewardStatus p0) {}
    public void onTkClose() {}
    public void onCall(com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler p0, java.lang.String p1) {}
    public void onPlayableStateChanged(com.kwad.components.core.playable.PlayableSource p0, com.kwad.components.ad.reward.listener.PlayableResult p1) {}
    public void onRequestResult(int p0) {}
    public void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TachikomaPageState p0) {}
    public void accept(java.lang.Object p0) {}
    public void onPlayableStop() {}
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void onWebClose(com.kwad.sdk.commercial.model.WebCloseStatus p0) {}
    public static class ExitDialog {
        public ExitDialog() {}
        public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() { return com.kwad.components.ad.reward.page.BackPressHandleResult.NOT_HANDLED; }
        public com.kwad.sdk.core.webview.JsBridgeRegistrar getJsBridgeRegistrar() { return null; }
        public com.kwad.components.ad.reward.jsbridge.PlayableListHandler getPlayableListHandler() { return null; }
        public void updateTemplateList(java.util.List p0) {}
    }
}
