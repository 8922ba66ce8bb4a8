/*
 * Parses the JSON argument into a ConfigInfo and passes it to handleInfo, which does nothing
 * unless overridden; the callback goes unanswered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.ConfigInfo;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleInfoHandler implements WebJsHandler {
    @Override
    public final void onDestroy() {
    }

    public void handleInfo(ConfigInfo configInfo) {
    }

    @Override
    public final void handle(String jsonParams, @NonNull HandlerCallback handlerCallback) {
        // Built fresh on each call, so no parsed state carries over between calls.
        ConfigInfo ratioInfo = new ConfigInfo();

        try {
            ratioInfo.parseJson(new JSONObject(jsonParams));
            this.handleInfo(ratioInfo);
        } catch (JSONException e) {
            // A parse failure is printed and handleInfo is skipped.
            e.printStackTrace();
        }

    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[0], 191);
    }
}
