/*
 * Bridge handler that keeps the HandlerCallback from the page's latest call and later pushes a
 * fixed payload through it when sendReadyEvent runs. The page must call this handler first; before
 * that, or after onDestroy, sendReadyEvent sends nothing. Each new call replaces the stored
 * callback.
 */
package com.kwad.components.ad.reward.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonParseable;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import guard.strings.cipher.core.impl.StringCipher;

public final class WebviewRewardHandler implements WebJsHandler {

    /**
     * Adding hashCode to the tag tells the log lines of different instances apart.
     */
    private String TAG = new StringBuilder(StringCipher.decode(new byte[]{}, 143)).append(hashCode()).toString();
    private HandlerCallback callback;

    public WebviewRewardHandler() {
        Logger2.d(TAG, StringCipher.decode(new byte[]{}, 40));
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 65);
    }

    @Override
    public final void handleJsCall(final String arg, final @NonNull HandlerCallback callback) {
        Logger2.d(TAG, new StringBuilder(StringDecoder.decryptString(new byte[]{}, 175)).append(callback).toString());
        // The call's argument is ignored; only the callback is kept for a later sendPayload.
        this.callback = callback;
    }

    public final void sendReadyEvent() {
        Logger2.d(TAG, StringDecoder.decryptString(new byte[]{}, 141));
        sendPayload(StringDecoder.decryptString(new byte[]{}, 104));
    }

    private void sendPayload(String arg) {
        // A null or empty payload is dropped before any result is built.
        if (TextUtils.isEmpty(arg)) {
            return;
        }
        if (callback != null) {
            ResultPayload resultPayload = new ResultPayload();
            resultPayload.payload = arg;
            callback.sendResult(resultPayload);
        }
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, StringDecoder.decryptString(new byte[]{}, 178));
        callback = null;
    }

    /**
     * The object sent back to the page as the result; payload holds the string given to
     * sendPayload.
     */
    @KsJson
    public static class ResultPayload extends BaseJsonParseable {
        public String payload;
    }
}
