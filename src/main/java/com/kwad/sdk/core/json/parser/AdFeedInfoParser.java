/*
 * Maps AdInfo.AdFeedInfo to and from JSON through two integer fields, a sound type and an
 * auto-play type. parseJson and toJson cast the model and delegate to private static helpers. On a
 * null JSON, parsing leaves the model untouched, while building starts from a new JSONObject and
 * returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildAdFeedInfoJson((AdInfo.AdFeedInfo) jsonModel, json);
    }

    private static void parseAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, which matches the value that the
        // builder omits.
        adFeedInfo.videoSoundType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 75));
        adFeedInfo.videoAutoPlayType = json.optInt(StringDecoder.decryptString(new byte[]{}, 75));
    }

    private static JSONObject buildAdFeedInfoJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adFeedInfo.videoSoundType;
        // Only nonzero values are written. For example, videoSoundType 2 is emitted, while 0
        // produces no key at all.
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 120), videoSoundType);
        }
        int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
        if (videoAutoPlayType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 246), videoAutoPlayType);
        }
        return json;
    }
}
