/*
 * Parses the page's JSON into a CardData and passes it to the InfoCallback given at construction;
 * the HandlerCallback is never used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.core.webview.jshandler.model.CardData;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoHandler implements WebJsHandler {
    private InfoCallback callback;

    public InfoHandler(InfoCallback infoCallback) {
        this.callback = infoCallback;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
        CardData cardData = new CardData();
        try {
            cardData.parseJson(new JSONObject(jsonParams));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        InfoCallback c = this.callback;
        // A null callback means the parsed data is dropped.
        if (c != null) {
            c.onResult(cardData);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64Decryptor.decodeString(new byte[0], 199);
    }

    public interface InfoCallback {
        void onResult(CardData cardData);
    }
}
