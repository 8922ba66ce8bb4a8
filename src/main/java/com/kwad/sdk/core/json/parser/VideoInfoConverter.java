/*
 * Copies the two text fields of a VideoInfo to and from a JSONObject, with the public JsonParser2
 * methods casting the model and handing off to private static helpers. Reading turns an absent key
 * or a JSON null into "", and writing skips null or empty text. A field that reads back as "" is
 * therefore left out when it is written again. Each key comes from a decoder call at run time
 * rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.video.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link VideoInfo} as JSON; empty strings are not written.
 */
public final class VideoInfoConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not a VideoInfo.
        readFromJson2((VideoInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((VideoInfo) model, json);
    }

    private static void readFromJson2(VideoInfo videoInfo, JSONObject json) {
        // A null object returns early, so both fields keep whatever values they already had.
        if (json == null) {
            return;
        }
        videoInfo.primaryText = json.optString(StringDecoder.decryptString(new byte[]{}, 44));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(videoInfo.primaryText)) {
            videoInfo.primaryText = "";
        }
        videoInfo.secondaryText = json.optString(StringDecoder.decryptString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(videoInfo.secondaryText)) {
            videoInfo.secondaryText = "";
        }
    }

    private static JSONObject writeToJson2(VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            // With no target object a fresh one is built, so callers must use the returned object
            // rather than the argument they passed.
            json = new JSONObject();
        }
        String primaryText = videoInfo.primaryText;
        if (primaryText != null && !primaryText.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 72), videoInfo.primaryText);
        }
        String secondaryText = videoInfo.secondaryText;
        if (secondaryText != null && !secondaryText.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 50), videoInfo.secondaryText);
        }
        return json;
    }
}
