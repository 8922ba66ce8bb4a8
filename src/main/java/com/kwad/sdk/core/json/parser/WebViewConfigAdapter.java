/*
 * Reads and writes the single int status field of WebViewConfigHandler.WebViewConfig.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.jshandler.WebViewConfigHandler.WebViewConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewConfigAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        WebViewConfig obj = (WebViewConfig) model;
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric, and a null source is skipped
        // entirely.
        obj.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 98));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        WebViewConfig obj = (WebViewConfig) model;
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is left out; that is the same value parseJson produces for a missing key,
        // so leaving it out round-trips.
        if (obj.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 190), obj.status);
        }
        return json;
    }
}
