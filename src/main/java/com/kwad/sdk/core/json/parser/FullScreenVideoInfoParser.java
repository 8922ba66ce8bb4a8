/*
 * Maps the fullScreenEndCardSwitch flag of AdInfo.FullScreenVideoInfo to and from a JSONObject for
 * JsonParser2. The reader sets the flag with optBoolean, so a missing or non-boolean value turns
 * it off. The writer emits the key only when the flag is true, so an off switch is shown by the
 * key's absence.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    private static void readFullScreenVideoInfo(AdInfo.FullScreenVideoInfo videoInfo, JSONObject json) {
        // Null input keeps the current flag instead of forcing it to false.
        if (json == null) {
            return;
        }

        String encrypted = Base64Decryptor.decodeString(new byte[]{}, 247);
        videoInfo.fullScreenEndCardSwitch = json.optBoolean(encrypted);
    }

    private static JSONObject writeFullScreenVideoInfo(AdInfo.FullScreenVideoInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A false flag writes nothing, leaving the returned object unchanged.
        if (info.fullScreenEndCardSwitch) {
            String encrypted = Base64Decryptor.decodeString(new byte[]{}, 5);
            JsonUtils.putValue(json, encrypted, info.fullScreenEndCardSwitch);
        }

        return json;
    }
}
