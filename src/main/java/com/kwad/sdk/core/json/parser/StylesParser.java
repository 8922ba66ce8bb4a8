/*
 * Converts an AdMatrixInfo.Styles, whose templateList is the field handled here, between the model
 * and a JSONObject. Reading rebuilds the list from a JSON array and parses each element as a
 * MatrixTemplate through that model's own parseJson. Writing passes the whole list to
 * JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.app.crypto.strings.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((AdMatrixInfo.Styles) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((AdMatrixInfo.Styles) jsonmodel, jsonobject);
    }

    private static void readFields(AdMatrixInfo.Styles styles, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // The list is replaced before the lookup, so a missing array leaves an empty list rather
        // than the previous one.
        styles.templateList = new ArrayList();
        JSONArray jsonarray = jsonobject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 109));
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                JsonParseable jsonparseable = new com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate();
                // An element that is not an object reaches parseJson as null but still adds a
                // template, so the list and the array always have the same length.
                jsonparseable.parseJson(jsonarray.optJSONObject(i));
                ((List) styles.templateList).add(jsonparseable);
            }

        }
    }

    private static JSONObject writeFields(AdMatrixInfo.Styles styles, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The list is written without a null or emptiness check, unlike the string fields in the
        // other parsers here.
        JsonUtils.putValue(jsonobject, StringDecryptor.decryptString(new byte[]{}, 40), styles.templateList);
        return jsonobject;
    }
}
