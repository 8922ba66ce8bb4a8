/*
 * Copies the showLiveStatus and showLiveStyle integers of a LiveStatusHandler.LiveStatus between
 * the model and a JSONObject, through entry points that cast and delegate to static helpers.
 * Missing keys read as 0, and values of 0 are not written, so an all-zero status serializes to an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((LiveStatusHandler.LiveStatus) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((LiveStatusHandler.LiveStatus) model, json);
    }

    private static void parseJson(LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        // A null object is ignored and the model keeps its previous values.
        if (json == null) {
            return;
        }
        liveStatus.showLiveStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 250));
        liveStatus.showLiveStyle = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 37));
    }

    private static JSONObject toJson(LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        if (json == null) {
            // With a caller-supplied object, the keys are added to it in place and that same
            // instance is returned.
            json = new JSONObject();
        }
        int showLiveStatus = liveStatus.showLiveStatus;
        // For example, showLiveStatus 2 with showLiveStyle 0 yields only one key.
        if (showLiveStatus != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 102), showLiveStatus);
        }
        int showLiveStyle = liveStatus.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 51), showLiveStyle);
        }
        return json;
    }
}
