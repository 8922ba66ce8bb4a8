/*
 * Converts the single long pageId of an AdMatrixInfo.ComponentTemplateInfo to and from a
 * JSONObject for the JsonParser2 interface. parseJson and toJson cast the model and delegate to
 * readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ComponentTemplateInfoJsonParser implements JsonParser2 {
    /**
     * A null object leaves pageId as it was. A missing or non-numeric key gives 0 through optLong.
     */
    private static void readFromJson(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        componentTemplateInfo.pageId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 13));
    }

    // A zero page id is left out
    private static JSONObject writeToJson(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jsonObject) {
        // With a null target a new JSONObject is returned. Otherwise the passed object gains at
        // most one key and is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (componentTemplateInfo.pageId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 236), componentTemplateInfo.pageId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Any model other than ComponentTemplateInfo throws ClassCastException here.
        readFromJson((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }
}
