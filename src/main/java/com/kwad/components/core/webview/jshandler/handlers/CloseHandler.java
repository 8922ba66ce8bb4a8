/*
 * Turns a JavaScript close call into a native CloseListener.onClose posted to the UI thread. It
 * ignores the call's argument and never answers the JavaScript callback. onDestroy drops the
 * listener, and the posted task checks for null only when it runs, so a call still queued at
 * destroy does nothing.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;

public final class CloseHandler implements WebJsHandler {
    private CloseListener callback;

    public CloseHandler(CloseListener closeListener) {
        this.callback = closeListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 10);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull final HandlerCallback javaScriptBridgeCallback) {
        IoUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (CloseHandler.this.callback != null) {
                    CloseHandler.this.callback.onClose();
                }
            }
        });
    }

    public interface CloseListener {
        void onClose();
    }
}
