/*
 * Converts an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject for the JsonParser2
 * interface. parseJson and toJson only cast the JsonModel and pass it to the private static
 * readFromJson and writeToJson. Every JSON key is built at call time by a decoder call rather than
 * written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonParser implements JsonParser2 {
    /**
     * A null object returns at once and leaves the model unchanged. Otherwise optLong and optInt
     * give 0 for a missing or non-numeric key, so an absent field and an explicit 0 end up the
     * same.
     */
    private static void readFromJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 78));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 38));
    }

    // Zero values are left out
    private static JSONObject writeToJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        // A null target gets a new JSONObject. A given one is filled in place and returned, so the
        // result is the caller's own object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 198), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 206), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type.
        readFromJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdMatrixInfo.ActionBarInfoNew) model, json);
    }
}
