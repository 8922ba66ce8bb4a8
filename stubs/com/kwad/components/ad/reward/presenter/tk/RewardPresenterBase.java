// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.tk.RewardPresenterBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.tk;

public class RewardPresenterBase {
    public com.kwad.sdk.mvp.CallerContext mCallerContext;
    public com.kwad.sdk.widget.KSFrameLayout mTkContainer;
    public RewardPresenterBase() {}
    public boolean interceptPlayCardResume() { return false; }
    public void onPageResume(com.kwad.components.core.proxy.ContextProvider p0) {}
    public java.lang.Object getContext() { return null; }
    public void onPagePause(com.kwad.components.core.proxy.ContextProvider p0) {}
    public void onMediaPlayProgress(long p0, long p1) {}
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    public void onBind() {}
    public void onUnbind() {}
    public int getTaskViewId() { return 0; }
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public java.lang.String getTkTemplateId() { return ""; }
    public java.lang.String getTKReaderScene() { return ""; }
    public void onTkLoadStart(com.kwad.components.core.webview.tachikoma.handler.MuteHandler p0) {}
    public void onTkLoadError(com.kwad.components.core.webview.tachikoma.handler.EnableGatedHandler p0) {}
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
}
