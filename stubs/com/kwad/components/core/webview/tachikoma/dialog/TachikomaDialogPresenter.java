// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TachikomaDialogPresenter {
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter.CardCallback mCardCallback;
    public TachikomaDialogController mTkController;
    public TachikomaDialogPresenter() {}
    public com.kwad.components.core.webview.tachikoma.TachikomaComponent createComponent() { return null; }
    public android.content.Context getContext() { return null; }
    public void handleCardData(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
    public void registerJsHandlers(com.kwad.sdk.components.ComponentRegistry p0, com.kwad.sdk.core.webview.JsBridgeRegistrar p1) {}
    public void onStatusChanged(com.kwad.components.ad.reward.status.RewardStatus p0) {}
    public void onRegister(com.kwad.components.core.webview.jshandler.WebDataUpdateHandler p0, java.lang.String p1) {}
    public static class CardCallback {
        public CardCallback() {}
    }
}
