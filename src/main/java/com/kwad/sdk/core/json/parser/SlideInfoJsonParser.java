/*
 * Moves the list of angle values of an AdMatrixInfo.SlideInfo to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoJsonParser implements JsonModelParser {
    private static void readFromJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new list replaces any earlier one before reading, so angles never pile up over
        // repeated parses, and a missing array leaves an empty list rather than null.
        slideInfo.angle = new ArrayList<>();
        JSONArray array = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 26));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element must already be an Integer object, since the cast converts nothing;
                // an array [30, 60] yields 30 then 60, in array order.
                slideInfo.angle.add((Integer) array.opt(i));
            }
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Unlike the scalar fields elsewhere, the list goes to JsonUtils.putValue with no null or
        // empty check.
        JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 227), slideInfo.angle);
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.SlideInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.SlideInfo) jsonModel, json);
    }
}
