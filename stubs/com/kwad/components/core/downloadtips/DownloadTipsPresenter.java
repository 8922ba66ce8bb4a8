// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.downloadtips.DownloadTipsPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.downloadtips;

/**
 * Every callback is empty, and getContext and findViewById return null.
 */
public class DownloadTipsPresenter {
    public com.kwad.sdk.mvp.CallerContext callerContext;
    public DownloadTipsPresenter() {}
    public void onAdAction(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void onTranslation(com.kwad.components.core.webview.jshandler.TranslateJsHandler.TranslationParams p0) {}
    public void onCloseCard(com.kwad.components.core.webview.jshandler.CloseCardJsHandler.JsTypeParams p0) {}
    public void onClickResult(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    public java.lang.Object getContext() { return null; }
    public void onBind() {}
    public void onCreate() {}
    public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    public void onDestroy() {}
    public void onUnbind() {}
    public void onInstalled() {}
}
