/*
 * Converts the cardShowPlayCount and cardType integers of an EndCardInfo between the model and a
 * JSONObject. parseFields reads them and toJsonFields writes them. The JsonParser2 methods cast
 * the generic model and delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.EndCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.EndCardInfo) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        // Null input leaves both fields as they were.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value.
        endCardInfo.cardShowPlayCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 214));
        endCardInfo.cardType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 238));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jSONObject) {
        // A supplied object is filled in place and returned; a null one is replaced by a new
        // object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = endCardInfo.cardShowPlayCount;
        // A zero count is treated as unset and omitted, so only non-zero values such as 3 appear
        // in the output.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 146), i);
        }
        int i2 = endCardInfo.cardType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 220), i2);
        }
        return jSONObject;
    }
}
