/*
 * Converts the playable-style part of an ad's info to and from JSON; it carries a single
 * orientation int. Both public methods cast the model to AdInfo.PlayableStyleInfo and delegate to
 * static helpers that hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PlayableStyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parsePlayableStyle((AdInfo.PlayableStyleInfo) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return buildPlayableStyleJson((AdInfo.PlayableStyleInfo) model, json);
    }

    private static void parsePlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        // A null object leaves the existing orientation untouched.
        if (json == null) {
            return;
        }
        // A missing or non-numeric value gives 0, which buildPlayableStyleJson treats as absent
        // and does not write.
        playableStyleInfo.playableOrientation = json.optInt(Base64Decryptor.decodeString(new byte[0], 69));
    }

    private static JSONObject buildPlayableStyleJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        if (playableOrientation != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0], 25), playableOrientation);
        }
        return json;
    }
}
