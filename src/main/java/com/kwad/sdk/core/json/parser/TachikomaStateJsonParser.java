/*
 * Converts a sound state holding one mute flag between the model and JSON. Reading sets mute from
 * an optional boolean key, false when missing. Writing adds the key only when mute is true, so an
 * unmuted state yields no key and reads back as unmuted.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaSoundState) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaSoundState) model, json);
    }

    /**
     * A null JSON object leaves the current mute value untouched rather than resetting it.
     */
    private static void readFields(TachikomaSoundState tachikomaSoundState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaSoundState.mute = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 180));
    }

    private static JSONObject writeFields(TachikomaSoundState tachikomaSoundState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean mute = tachikomaSoundState.mute;
        if (mute) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 165), mute);
        }
        return json;
    }
}
