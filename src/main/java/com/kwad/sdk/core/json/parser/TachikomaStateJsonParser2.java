/*
 * Maps a Tachikoma state model's integer value and two boolean flags to and from a JSONObject. The
 * interface methods cast the generic model and pass it to private static overloads that do the
 * work. Reading skips everything when the JSON is null, and otherwise fills every field, using 0
 * or false for keys the JSON lacks. Writing omits zero and false values, so a model at its
 * defaults serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaStateJsonParser2 implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaState) jsonModel, json);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaState) jsonModel, json);
    }

    private static void readFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.stateValue = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 164));
        tachikomaState.primaryFlag = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 75));
        // optBoolean also accepts the strings "true" and "false" in any case, and any other value
        // gives false.
        tachikomaState.secondaryFlag = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 233));
    }

    private static JSONObject writeFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState.stateValue != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 118), tachikomaState.stateValue);
        }
        if (tachikomaState.primaryFlag) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 135), tachikomaState.primaryFlag);
        }
        if (tachikomaState.secondaryFlag) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 230), tachikomaState.secondaryFlag);
        }
        return json;
    }
}
