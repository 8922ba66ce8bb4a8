/*
 * Reads and writes the single integer status of a TachikomaInfo as JSON. parseJson fills status
 * from the object and leaves the model as is when the JSON is null. toJson writes the status back,
 * creating a new JSONObject when none is passed. The public methods cast the model and delegate to
 * private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoParser3 implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTachikomaInfoJson((TachikomaInfo) jsonModel, json);
    }

    private static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        tachikomaInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 26));
    }

    private static JSONObject buildTachikomaInfoJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = tachikomaInfo.status;
        // Zero is the default, so it is omitted. For example, status 1 is written and 0 is not.
        if (status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 234), status);
        }
        return json;
    }
}
