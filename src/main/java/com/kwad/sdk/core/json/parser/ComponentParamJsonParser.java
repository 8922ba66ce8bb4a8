/*
 * Reads and writes the two long fields of an AdMatrixInfo.ComponentParam, pageId and endPageId,
 * for the JsonParser2 interface. parseJson and toJson cast the model and call readFromJson or
 * writeToJson. A zero value means "absent" on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ComponentParamJsonParser implements JsonParser2 {
    /**
     * Returns without change on a null object. optLong yields 0 for a missing or non-numeric key,
     * so that key's field becomes 0.
     */
    private static void readFromJson(AdMatrixInfo.ComponentParam componentParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        componentParam.pageId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 81));
        componentParam.endPageId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 95));
    }

    // Zero values are left out
    private static JSONObject writeToJson(AdMatrixInfo.ComponentParam componentParam, JSONObject jsonObject) {
        // A null target is replaced by a new object, and a given one is added to and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (componentParam.pageId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 35), componentParam.pageId);
        }
        if (componentParam.endPageId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 83), componentParam.endPageId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast fails with ClassCastException if the model is not a ComponentParam.
        readFromJson((AdMatrixInfo.ComponentParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo.ComponentParam) model, json);
    }
}
