/*
 * Maps a CommercialInfo to and from JSON: one int status and three string fields. The JsonParser2
 * entry points cast to CommercialInfo and hand off to private static methods. fromJson overwrites
 * the model fields in place. toJson adds only fields that differ from their defaults, 0 or empty,
 * to the supplied JSONObject or a fresh one. Keys are obtained from decoder calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.template.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialInfoJsonParser2 implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Any JsonModel that is not a CommercialInfo makes this cast throw ClassCastException.
        fromJson((CommercialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((CommercialInfo) jsonModel, jsonObject);
    }

    private static void fromJson(CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt gives 0 when the key is absent or its value cannot be read as a number. A numeric
        // string such as "3" is coerced to 3.
        commercialInfo.status = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 188));
        commercialInfo.url = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
            commercialInfo.url = "";
        }
        commercialInfo.extraInfo = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(commercialInfo.extraInfo)) {
            commercialInfo.extraInfo = "";
        }
        commercialInfo.extraMessage = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(commercialInfo.extraMessage)) {
            commercialInfo.extraMessage = "";
        }
    }

    /**
     * A status of 0 is left out, so after a round trip a stored 0 looks the same as a missing key.
     * The same holds for null versus "" in the string fields.
     */
    private static JSONObject toJson(CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (commercialInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 72), commercialInfo.status);
        }

        if (commercialInfo.url != null && !commercialInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 122), commercialInfo.url);
        }

        if (commercialInfo.extraInfo != null && !commercialInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 24), commercialInfo.extraInfo);
        }

        if (commercialInfo.extraMessage != null && !commercialInfo.extraMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 110), commercialInfo.extraMessage);
        }

        return jsonObject;
    }
}
