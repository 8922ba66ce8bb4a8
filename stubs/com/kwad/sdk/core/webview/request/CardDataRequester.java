// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.request.CardDataRequester: a plain stand-in with only the members the tree calls; no network, so a request answers with an error.
package com.kwad.sdk.core.webview.request;

public class CardDataRequester {
    public CardDataRequester() {}
    public void request(java.lang.Object params, Callback callback) {
        if (callback != null) {
            callback.onError(-1, "no network in this build");
        }
    }
    public interface Callback {
        void onError(int code, java.lang.String message);
        void onSuccess(WebCardGetDataResponse response);
    }
}
