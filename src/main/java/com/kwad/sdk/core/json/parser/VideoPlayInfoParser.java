/*
 * Converts a video playback record between VideoPlayInfo and a JSONObject: start, end and play
 * times, video duration, play type, URL, three long ids, an extra-info string, ad style and extra
 * type. parse assigns each field from the object in turn, and build adds only the fields that are
 * set to the caller's object or to a new one. The two interface methods cast the JsonModel and
 * call the private static helpers; nothing is stored in the parser itself.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.video.report.model.VideoPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPlayInfoParser
        implements JsonParser2 {

    @Override
    public final void parse(JsonModel target, JSONObject jsonObject) {
        // A model of another class fails the cast with ClassCastException.
        parsePlayInfo((VideoPlayInfo) target, jsonObject);
    }

    @Override
    public final JSONObject build(JsonModel target, JSONObject jsonObject) {
        return buildPlayInfoJson((VideoPlayInfo) target, jsonObject);
    }

    private static void parsePlayInfo(VideoPlayInfo videoPlayInfo, JSONObject jsonObject) {
        // Without a source object the model keeps its current values.
        if (jsonObject == null) {
            return;
        }
        // Each field is assigned even when its key is absent, so a partial object resets the
        // missing fields to 0 or "".
        videoPlayInfo.startTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 182));
        videoPlayInfo.endTime = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 219));
        videoPlayInfo.playTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 42));
        videoPlayInfo.videoDuration = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 107));
        // optInt returns 0 for a missing or non-numeric play type.
        videoPlayInfo.playType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 12));
        videoPlayInfo.videoUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 185));
        // The "null" text that optString returns for a JSON null is replaced by "" so the string
        // fields never hold that literal.
        if (JSONObject.NULL.toString().equals(videoPlayInfo.videoUrl)) {
            videoPlayInfo.videoUrl = "";
        }
        // The ids are read with optLong, so values beyond the int range keep their full width.
        videoPlayInfo.llsid = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 136));
        videoPlayInfo.creativeId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 156));
        videoPlayInfo.recordId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 213));
        videoPlayInfo.extraInfo = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(videoPlayInfo.extraInfo)) {
            videoPlayInfo.extraInfo = "";
        }
        videoPlayInfo.adStyle = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 254));
        videoPlayInfo.extraType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 159));
    }

    private static JSONObject buildPlayInfoJson(VideoPlayInfo videoPlayInfo, JSONObject jsonObject) {
        // A null argument gets a new object; otherwise entries go into the object passed in, which
        // is then returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero means unset here: a startTime of 0 writes nothing, while 1500 would be stored as
        // 1500.
        if (videoPlayInfo.startTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 240), videoPlayInfo.startTime);
        }
        if (videoPlayInfo.endTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 87), videoPlayInfo.endTime);
        }
        if (videoPlayInfo.playTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 228), videoPlayInfo.playTime);
        }
        if (videoPlayInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 226), videoPlayInfo.videoDuration);
        }
        if (videoPlayInfo.playType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 155), videoPlayInfo.playType);
        }
        // Null and empty strings are both left out, which matches optString giving "" for a
        // missing key.
        if (videoPlayInfo.videoUrl != null && !videoPlayInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 224), videoPlayInfo.videoUrl);
        }
        if (videoPlayInfo.llsid != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 167), videoPlayInfo.llsid);
        }
        if (videoPlayInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 74), videoPlayInfo.creativeId);
        }
        if (videoPlayInfo.recordId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 20), videoPlayInfo.recordId);
        }
        if (videoPlayInfo.extraInfo != null && !videoPlayInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 91), videoPlayInfo.extraInfo);
        }
        if (videoPlayInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 203), videoPlayInfo.adStyle);
        }
        // The last check follows the same zero-means-absent rule as the others.
        if (videoPlayInfo.extraType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 119), videoPlayInfo.extraType);
        }
        return jsonObject;
    }
}
