/*
 * Reads and writes the three string fields of an AdInfo.SmallAppJumpInfo (jump URL, origin id and
 * media app id) against a JSONObject. parseJson and toJson cast the generic JsonModel to this type
 * and forward to the private helpers. Reading turns absent keys and JSON null into empty strings;
 * writing drops empty or null strings and returns the object it filled, creating one when none is
 * given.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser implements JsonModelParser {
    /**
     * A null object leaves the model untouched, so fields keep whatever they held before,
     * including null.
     */
    private static void readFromJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 210));
        // optString returns the text "null" for a JSON null, and this check, repeated for each
        // field, replaces it with "".
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(StringDecoder.decryptString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * With all three fields empty or null, the returned object gets no keys from this method: a
     * fresh JSONObject comes back empty, and a passed-in one comes back unchanged.
     */
    private static JSONObject writeToJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
        // Null is tested first so the equals call never runs on a null field.
        if (smallAppJumpUrl != null && !smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 248), smallAppJumpInfo.smallAppJumpUrl);
        }
        String originId = smallAppJumpInfo.originId;
        if (originId != null && !originId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 161), smallAppJumpInfo.originId);
        }
        String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
        if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 179), smallAppJumpInfo.mediaSmallAppId);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdInfo.SmallAppJumpInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdInfo.SmallAppJumpInfo) jsonModel, json);
    }
}
