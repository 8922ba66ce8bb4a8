/*
 * Reads and writes a NameList whose items are NameInfo models held in a JSON array. readFields
 * builds a new list and parses each array element through NameInfo's own parseJson, so the
 * per-item field rules live in that model, not here. writeFields hands the whole list to
 * JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.inject.monitor.model.NameInfo;
import com.kwad.sdk.inject.monitor.model.NameList;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NameListParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((NameList) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((NameList) jsonmodel, jsonobject);
    }

    private static void readFields(NameList namelist, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array entry
        // leaves items empty rather than holding earlier entries.
        namelist.items = new ArrayList();
        JSONArray jsonarray = jsonobject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 166));
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                JsonParseable jsonparseable = new NameInfo();
                // optJSONObject returns null for an element that is not an object, yet an item is
                // still created and added, so the list length always equals the array length;
                // three elements give three items.
                jsonparseable.parseJson(jsonarray.optJSONObject(i));
                ((List) namelist.items).add(jsonparseable);
            }

        }
    }

    private static JSONObject writeFields(NameList namelist, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // The list is written without any null or emptiness check, unlike the string fields in the
        // other parsers here.
        JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[]{}, 132), namelist.items);
        return jsonobject;
    }
}
