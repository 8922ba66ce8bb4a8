/*
 * Converts AdStyleInfo.PlayEndInfo to and from JSON: two ints, type and showLandingPage3, plus the
 * nested AdWebCardInfo and EndTopToolBarInfo models, which parse and serialize themselves. The
 * public JsonParser2 methods cast the generic model and delegate to the typed private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayEndInfoJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 111));
        // Like type, a missing value reads as 0 through optInt.
        playEndInfo.showLandingPage3 = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 153));
        // Both sub-models are rebuilt on every read, replacing any earlier instances even when the
        // source lacks their keys.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 33)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 102)));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playEndInfo.type;
        // Zero ints are not written, and reading maps absent keys to 0. For example, a model with
        // type 0 and showLandingPage3 1 is written as an object holding only the second key, and
        // it reads back unchanged.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 161), i);
        }
        int i2 = playEndInfo.showLandingPage3;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 44), i2);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 25), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 179), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }
}
