/*
 * Converts an AdInfo.AdDrawInfo model to and from a JSONObject. parseJson fills the model's sound
 * type and nested live type info, and toJson writes them back. Both public methods cast the
 * incoming JsonModel to AdInfo.AdDrawInfo and delegate to private static helpers, so passing any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdDrawInfoJson((AdInfo.AdDrawInfo) jsonModel, json);
    }

    private static void parseAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, so a missing field reads as 0.
        adDrawInfo.videoSoundType = json.optInt(StringDecoder.decryptString(new byte[]{}, 49));
        // A fresh AdLiveTypeInfo replaces any earlier one on every parse. It receives the nested
        // object, which optJSONObject returns as null when the key is absent.
        adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 102)));
    }

    private static JSONObject buildAdDrawInfoJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adDrawInfo.videoSoundType;
        // Zero is treated as the default and left out, so parsing the output reads 0 again.
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 157), videoSoundType);
        }
        JsonUtils.putJsonModel(json, Base64Decryptor.decodeString(new byte[]{}, 152), adDrawInfo.liveTypeInfo);
        return json;
    }
}
