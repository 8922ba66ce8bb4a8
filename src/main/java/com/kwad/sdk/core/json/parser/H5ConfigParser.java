/*
 * Reads and writes the six settings of an AdInfo.H5Config: three ints, one string and two
 * booleans. readFromJson and writeToJson cast the model and delegate to static helpers, and each
 * key name is produced by a decoder call at the point of use. Writing drops default values (0,
 * empty text, false), except for deeplinkOptimizeSwitch, which is always emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.H5Config) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.H5Config) model, json);
    }

    private static void parseJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value.
        h5Config.apiMisTouch = json.optInt(StringDecoder.decryptString(new byte[]{}, 97));
        h5Config.apiAdTag = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 202));
        h5Config.apiBreathLamp = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 37));
        // optString returns "" when the key is missing; for a JSON null it yields the text "null",
        // which the next check turns into "".
        h5Config.tagTip = json.optString(StringDecoder.decryptString(new byte[]{}, 229));
        // A real string "null" is also cleared, since the comparison is on the text.
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 133));
        // The fallback is built with the Boolean string constructor, which gives true only for
        // "true" in any letter case and false otherwise, and never throws.
        h5Config.deeplinkOptimizeSwitch = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 196), new Boolean(Base64Decryptor.decodeString(new byte[]{}, 121)).booleanValue());
    }

    private static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int apiMisTouch = h5Config.apiMisTouch;
        if (apiMisTouch != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 163), apiMisTouch);
        }
        int apiAdTag = h5Config.apiAdTag;
        if (apiAdTag != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 57), apiAdTag);
        }
        int apiBreathLamp = h5Config.apiBreathLamp;
        if (apiBreathLamp != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 215), apiBreathLamp);
        }
        String tagTip = h5Config.tagTip;
        // Both null and empty tag text are left out, so either one reads back as "".
        if (!(tagTip == null || tagTip.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 214), h5Config.tagTip);
        }
        boolean showPathSwitch = h5Config.aggregateMiddlePageShowPathSwitch;
        // Only true is written; false is left out and reads back as the optBoolean default of
        // false.
        if (showPathSwitch) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 170), showPathSwitch);
        }
        // This is written unconditionally, so a false value survives a round trip instead of being
        // replaced by the read-side fallback.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 206), h5Config.deeplinkOptimizeSwitch);
        return json;
    }
}
