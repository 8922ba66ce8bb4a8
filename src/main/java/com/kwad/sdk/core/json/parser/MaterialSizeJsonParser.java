/*
 * Converts an ad material's width and height between the model and JSON integers. Missing or
 * non-numeric keys read as 0, and writing skips any dimension equal to 0, so a size of 720 by 0
 * produces a one-key object and reads back as 720 by 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.MaterialSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.MaterialSize) model, json);
    }

    private static void readFields(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 188));
        materialSize.height = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 131));
    }

    /**
     * Reuses the caller's JSON object when one is supplied; a null argument gets a new object, so
     * the return value is never null.
     */
    private static JSONObject writeFields(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int width = materialSize.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 188), width);
        }
        int height = materialSize.height;
        if (height != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 15), height);
        }
        return json;
    }
}
