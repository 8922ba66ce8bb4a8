// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.bridge.callback.AdActionCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.bridge.callback;

public class AdActionCallback {
    public AdActionCallback() {}
    public void onAdAction(com.kwad.sdk.core.webview.jshandler.model.CardData p0) {}
}
