/*
 * Maps the two integer fields of an ActivityInfo to and from a JSONObject. readFromJson and
 * writeToJson cast the generic model and hand off to private static helpers. Reading leaves a
 * missing key as 0, and writing skips any field equal to 0, so 0 and absent mean the same after a
 * round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed.
        parseJson((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((ActivityInfo) model, json);
    }

    private static void parseJson(ActivityInfo activityInfo, JSONObject json) {
        // A null object leaves the model untouched, so it keeps whatever values it already held.
        if (json == null) {
            return;
        }
        activityInfo.actTypeId = json.optInt(StringDecoder.decryptString(new byte[]{}, 57));
        activityInfo.sceneTypeId = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 79));
    }

    private static JSONObject toJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            // A caller-supplied object gets the keys added to it and is returned as the same
            // instance; only a null argument gets a fresh object.
            json = new JSONObject();
        }
        int actTypeId = activityInfo.actTypeId;
        // For example, an actTypeId of 0 produces no key at all, so a reader sees the optInt
        // default of 0 again.
        if (actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 47), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 249), sceneTypeId);
        }
        return json;
    }
}
