/*
 * Maps a StatusInfo.SplashAdInfo, a daily show count plus a nested SplashStyleControl, to and from
 * a JSONObject. parseJson and toJson cast the generic model and forward to the private helpers;
 * the nested part is parsed by SplashStyleControl's own parseJson and written through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonModelParser {
    private static void readFromJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the count key is absent.
        splashAdInfo.dailyShowCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 186));
        // A fresh SplashStyleControl replaces the old one before parsing, even when the nested
        // object is missing and optJSONObject passes null.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 29)));
    }

    private static JSONObject writeToJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // A count of 0 is left out, while the nested style control below is always handed to
        // putJsonModel.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(result, Base64Decryptor.decodeString(new byte[]{}, 68), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putJsonModel(result, Base64Decryptor.decodeString(new byte[]{}, 121), splashAdInfo.splashStyleControl);
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((StatusInfo.SplashAdInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((StatusInfo.SplashAdInfo) jsonModel, json);
    }
}
