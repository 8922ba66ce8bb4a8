/*
 * Maps AdMatrixInfo.NativeMatrixAdInfo to and from JSON, where the one field is a nested
 * interaction-info model. Parsing builds that child and calls its parseJson on the nested object,
 * and writing passes the child to JsonUtils.putModel, so the child's own format decides the nested
 * shape.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class NativeMatrixAdInfoAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type passed in raises ClassCastException at this cast.
        AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo = (AdMatrixInfo.NativeMatrixAdInfo) jsonModel;
        readFrom(nativeMatrixAdInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo = (AdMatrixInfo.NativeMatrixAdInfo) jsonModel;
        return writeTo(nativeMatrixAdInfo, json);
    }

    private static void readFrom(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The child is rebuilt on every read; when the nested key is absent or not an object,
        // optJSONObject gives null and that null goes to the child's parseJson.
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 114)));
    }

    private static JSONObject writeTo(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // No null or default check is made before putModel, so the child is handed over even if it
        // was never set.
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 190), nativeMatrixAdInfo.interactionInfo);
        return json;
    }
}
