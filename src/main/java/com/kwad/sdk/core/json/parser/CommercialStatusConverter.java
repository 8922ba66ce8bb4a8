/*
 * Converts a CommercialStatus to and from a JSONObject: the ints status, statusType and
 * requestType, and the strings statusDesc and statusExtra. The interface methods cast to
 * CommercialStatus and call private static helpers. Reading fills every field, defaulting to 0 or
 * "". Writing includes only non-zero ints and non-empty strings, so default values are never
 * emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.filter.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialStatusConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel commercialStatus, JSONObject jsonObject) {
        // A model that is not a CommercialStatus throws ClassCastException here.
        parseCommercialStatus((CommercialStatus) commercialStatus, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel commercialStatus, JSONObject jsonObject) {
        return toCommercialStatusJson((CommercialStatus) commercialStatus, jsonObject);
    }

    private static void parseCommercialStatus(CommercialStatus commercialStatus, JSONObject jsonObject) {
        // Null input returns early without touching any field.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, so an absent status and status 0
        // look the same.
        commercialStatus.status = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 8));
        commercialStatus.statusType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 171));
        commercialStatus.statusDesc = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 186));
        // Turns the "null" text that optString produces for a JSON null into "".
        if (JSONObject.NULL.toString().equals(commercialStatus.statusDesc)) {
            commercialStatus.statusDesc = "";
        }
        commercialStatus.statusExtra = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(commercialStatus.statusExtra)) {
            commercialStatus.statusExtra = "";
        }
        commercialStatus.requestType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 132));
    }

    private static JSONObject toCommercialStatusJson(CommercialStatus commercialStatus,
            JSONObject jsonObject) {
        // Keys already in a passed JSONObject are kept, and null starts a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // For example, status 0 with statusType 2 produces an object holding only the statusType
        // key.
        if (commercialStatus.status != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 149),
                    commercialStatus.status);
        }

        if (commercialStatus.statusType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 148),
                    commercialStatus.statusType);
        }

        if (null != commercialStatus.statusDesc && !commercialStatus.statusDesc.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 89),
                    commercialStatus.statusDesc);
        }

        if (null != commercialStatus.statusExtra && !commercialStatus.statusExtra.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 223),
                    commercialStatus.statusExtra);
        }

        // requestType follows the same non-zero rule, so request type 0 is never written.
        if (commercialStatus.requestType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 100),
                    commercialStatus.requestType);
        }

        return jsonObject;
    }
}
