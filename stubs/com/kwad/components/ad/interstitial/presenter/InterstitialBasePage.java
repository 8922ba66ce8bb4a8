// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.presenter.InterstitialBasePage: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.presenter;

/**
 * Each callback and hook has an empty body, and getContext, getActivity and getTouchCoordsView
 * give null, so pageModel, null until a caller sets it, is the only state.
 */
public class InterstitialBasePage {
    public com.kwad.components.ad.reward.card.PageModel pageModel;
    public InterstitialBasePage() {}
    public void onCreate() {}
    public java.lang.Object getContext() { return null; }
    public void onPageStart() {}
    public java.lang.Object getActivity() { return null; }
    public void onUnbind() {}
    public com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() { return null; }
    public void onCardData(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeRegistrar p1) {}
    public void onJsStatus(com.kwad.components.core.webview.jshandler.JsStatusBridge.JsStatusData p0) {}
    public void handleSoundState(com.kwad.components.core.webview.tachikoma.handler.MuteHandler p0) {}
    public void onPageEventData(com.kwad.components.core.webview.jshandler.CardStatusJsHandler p0) {}
    public void onWebEvent(com.kwad.components.core.webview.tachikoma.handler.EnableGatedHandler p0) {}
    public void onSoundStateChanged(com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState p0) {}
    public void onPageStateChanged(com.kwad.components.core.webview.tachikoma.model.TachikomaPageState p0) {}
    public void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus p0) {}
    public void onAdTemplateChanged(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
