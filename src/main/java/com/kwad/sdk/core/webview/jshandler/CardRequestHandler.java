/*
 * Handles a web page's request for card data. handle parses the request text into
 * CardRequestParams and passes it to a new CardDataRequester, which reports back through an
 * anonymous callback. That callback relays onError or onSuccess to the HandlerCallback stored in
 * responseCallback. The stored callback is shared state: each handle call replaces it and
 * onDestroy clears it. Both relay paths check it for null, so a reply that arrives after onDestroy
 * is silently dropped. Text that is not valid JSON produces error -1 and never reaches the
 * requester.
 */
package com.kwad.sdk.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.CardDataRequester;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardRequestHandler implements WebJsHandler {
    /**
     * Holds only the latest callback. If a second request starts before the first finishes, the
     * first request's reply is delivered to the second caller's callback.
     */
    private HandlerCallback responseCallback;

    @KsJson
    public static final class CardRequestParams extends BaseJsonModel implements JsonModel {
        public String method;
        public String params;
        public String url;
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    @NonNull
    public final String getKey() {
        return Base64Decryptor.decodeString(new byte[]{}, 159);
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void onDestroy() {
        this.responseCallback = null;
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void handle(String str, @NonNull HandlerCallback handlerCallback) {
        // The callback is stored before parsing so that the catch block below can report a parse
        // error through it.
        this.responseCallback = handlerCallback;
        CardRequestParams cardRequestParams = new CardRequestParams();
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // for example "[1]" or "abc", and control then goes to the catch block.
            cardRequestParams.parseJson(new JSONObject(str));
            requestCardData(cardRequestParams);
        } catch (JSONException e2) {
            // After onDestroy this field may be null, so the error is reported only if a callback
            // is still present.
            HandlerCallback handlerCallback2 = this.responseCallback;
            if (handlerCallback2 != null) {
                handlerCallback2.onError(-1, StringDecoder.decryptString(new byte[]{}, 52));
            }
            Logger.printStackTraceOnly(e2);
        }
    }

    private void requestCardData(CardRequestParams cardRequestParams) {
        // A new requester is created for each call. Both callbacks read responseCallback when the
        // reply arrives, not when the request was sent, so they use whichever callback is current
        // at that moment.
        new CardDataRequester().request(cardRequestParams, new com.kwad.sdk.core.webview.request.CardDataRequester.Callback() { // from class: com.kwad.sdk.core.webview.jshandler.CardRequestHandler.1
            @Override // com.kwad.sdk.core.webview.request.CardDataRequester.Callback
            public final void onError(int i, String str) {
                if (CardRequestHandler.this.responseCallback != null) {
                    CardRequestHandler.this.responseCallback.onError(i, str);
                }
            }

            @Override // com.kwad.sdk.core.webview.request.CardDataRequester.Callback
            public final void onSuccess(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                if (CardRequestHandler.this.responseCallback != null) {
                    CardRequestHandler.this.responseCallback.onSuccess(webCardGetDataResponse);
                }
            }
        });
    }
}
