// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.tk.TkCardBasePresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.tk;

public class TkCardBasePresenter {
    public com.kwad.components.ad.reward.AdRewardPresenter adRewardPresenter;
    public com.kwad.components.ad.reward.presenter.tk.TkRewardBasePresenter.ExitDialog exitDialog;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public TkCardBasePresenter() {}
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    public void onPageShow() {}
    public android.widget.FrameLayout getTKContainer() { return null; }
    public java.lang.String getTKReaderScene() { return ""; }
    public java.lang.String getTkTemplateId() { return ""; }
    public void onCreate() {}
    public java.lang.Object findViewById(int p0) { return null; }
    public void onBind(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeRegistrar p1) {}
    public void onTkClose() {}
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TachikomaPageState p0) {}
    public void doTask() {}
    public void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason p0) {}
    public void adjustSize(com.kwad.components.core.webview.jshandler.ApkStatusJsHandler.SizeInfo p0) {}
    public java.lang.Object getContext() { return null; }
    public void onTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public boolean isTkSupported() { return false; }
}
