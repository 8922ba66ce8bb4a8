/*
 * Converts AdInfo.AdConversionInfo.DeeplinkItemInfo to and from JSON: two lists of Integer read
 * from JSON arrays, plus one URL string. The JsonParser2 methods cast and delegate to private
 * static versions. fromJson rebuilds both lists and then sets the URL. toJson writes the two lists
 * on every call but writes the URL only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The list is replaced before the key is looked up, so a missing or non-array value leaves
        // an empty list rather than the previous contents.
        deeplinkItemInfo.sceneConf = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 127));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // Each element must already be an Integer object. A JSON null, a string, or a
                // number parsed as Long or Double makes this cast throw ClassCastException,
                // leaving the lists partly filled and the URL unchanged.
                deeplinkItemInfo.sceneConf.add((Integer) array.opt(i));
            }
        }

        deeplinkItemInfo.areaConf = new ArrayList<>();
        array = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 127));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                deeplinkItemInfo.areaConf.add((Integer) array.opt(i));
            }
        }

        deeplinkItemInfo.url = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Both lists go to JsonUtils.putValue without an empty or null check, unlike the URL
        // below.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 7), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 32), deeplinkItemInfo.areaConf);

        if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 253), deeplinkItemInfo.url);
        }

        return jsonObject;
    }
}
