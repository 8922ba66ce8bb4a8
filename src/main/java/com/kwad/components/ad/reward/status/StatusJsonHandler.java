/*
 * Bridge handler that parses the JSON argument of a web call into a RewardStatus and passes it to
 * a StatusCallback on the UI thread. onDestroy drops the callback, so a task that is already
 * queued then does nothing.
 */
package com.kwad.components.ad.reward.status;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusJsonHandler implements WebJsHandler {

    private StatusCallback callback;

    public StatusJsonHandler(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 47);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handleJsCall(String jsonStr, @NonNull HandlerCallback handlerCallback) {
        try {
            final RewardStatus status = new RewardStatus();
            // Malformed JSON throws JSONException, which is only logged, and no callback is made.
            status.parseJson(new JSONObject(jsonStr));
            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    // The callback is checked when the task runs on the UI thread, not when the
                    // JSON is parsed, so a destroy in between is respected.
                    if (callback != null) {
                        callback.onStatusChanged(status);
                    }
                }
            });
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
