/*
 * Holds the JS bridge callback given by setCallback so native code can signal it later with a null
 * result through invokeCallback. onDestroy drops the callback, after which invokeCallback does
 * nothing until setCallback is called again.
 */
package com.kwad.components.ad.h.webview.callback;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

public final class JsCallbackHandler implements WebJsHandler {
    private HandlerCallback callback;

    @Override
    public final void setCallback(String str, @NonNull HandlerCallback handlerCallback) {
        this.callback = handlerCallback;
    }

    public final void invokeCallback() {
        HandlerCallback handlerCallback = this.callback;
        if (handlerCallback != null) {
            handlerCallback.onResult(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 160);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
