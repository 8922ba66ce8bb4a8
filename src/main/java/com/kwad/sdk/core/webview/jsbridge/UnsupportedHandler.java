/*
 * Fallback handler that rejects every call with error code -1 and a fixed message. It ignores the
 * request text, has an empty key and holds no state.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

public final class UnsupportedHandler implements WebJsHandler {
    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void onDestroy() {
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void handle(String str, @NonNull HandlerCallback handlerCallback) {
        // The error is delivered synchronously on the caller's thread, and the callback must not
        // be null.
        handlerCallback.onError(-1, StringDecoder.decryptString(new byte[]{}, 206));
    }
}
