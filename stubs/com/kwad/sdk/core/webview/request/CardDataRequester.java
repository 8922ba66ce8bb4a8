// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.request.CardDataRequester: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.request;

public class CardDataRequester {
    public CardDataRequester() {}
    public java.lang.Object request(java.lang.Object p0, com.kwad.sdk.core.webview.request.CardDataRequester.Callback p1) { return null; }
    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse p0) {}
    public static class Callback {
        public Callback() {}
    }
}
