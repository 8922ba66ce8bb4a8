/*
 * Converts an AdInfo.AdAggregateInfo to and from a JSONObject. parseJson casts the model and reads
 * one int and two strings, and toJson writes back only the fields that hold a non-default value.
 * Reading sets every field even when its key is absent, because optInt and optString fall back to
 * 0 and the empty string. A round trip therefore keeps default values as they were while leaving
 * them out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AggregateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any JsonModel that is not an AdAggregateInfo.
        readFields((AdInfo.AdAggregateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdAggregateInfo) model, json);
    }

    private static void readFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        // A null object leaves the model's current field values untouched instead of resetting
        // them.
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 140));
        adAggregateInfo.upperTab = json.optString(StringDecoder.decode(new byte[]{}, 184));
        // optString renders a JSON null as the text "null", so that text is mapped to the empty
        // string; a real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            // A null target gets a fresh object, so the caller can always use the returned
            // reference.
            json = new JSONObject();
        }
        // Zero counts as unset and is omitted; reading a missing key gives 0 again, so a type of 0
        // writes nothing and reads back as 0.
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 29), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 215), adAggregateInfo.hotTagUrl);
        }
        return json;
    }
}
