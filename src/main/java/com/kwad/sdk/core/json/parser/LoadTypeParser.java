/*
 * Moves the loadType integer of a LoadTypeHandler.LoadTypeData in and out of a JSONObject.
 * readFromJson and writeToJson cast the model to that type and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // Passing any other model type fails here with ClassCastException.
        parseJson((LoadTypeHandler.LoadTypeData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((LoadTypeHandler.LoadTypeData) model, json);
    }

    private static void parseJson(LoadTypeHandler.LoadTypeData loadTypeData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value becomes 0.
        loadTypeData.loadType = json.optInt(StringDecoder.decryptString(new byte[]{}, 167));
    }

    private static JSONObject toJson(LoadTypeHandler.LoadTypeData loadTypeData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int loadType = loadTypeData.loadType;
        // A loadType of 0 is omitted, and the reader turns the missing key back into 0.
        if (loadType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 185), loadType);
        }
        return json;
    }
}
