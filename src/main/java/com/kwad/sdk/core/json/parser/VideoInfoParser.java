/*
 * Maps the video part of a photo record between PhotoInfo.VideoInfo and a JSONObject: three
 * strings, duration, size and pixel dimensions, and four ratio values. parse overwrites every
 * field from the object, and build emits only non-empty strings and non-zero numbers, except the
 * width and height ratios, which it always writes. The public methods only cast the JsonModel and
 * delegate to static helpers, so no state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VideoInfoParser
        implements JsonParser2 {

    @Override
    public final void parse(JsonModel target, JSONObject jsonObject) {
        // A target that is not a PhotoInfo.VideoInfo raises ClassCastException here.
        parseVideoInfo((PhotoInfo.VideoInfo) target, jsonObject);
    }

    @Override
    public final JSONObject build(JsonModel target, JSONObject jsonObject) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) target, jsonObject);
    }

    private static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject jsonObject) {
        // Returning early on null keeps all previous field values intact.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back from optString as the text "null"; each string field is reset to
        // "" in that case so callers see one empty value.
        videoInfo.videoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // Duration is read as a long while size, width and height are ints; a missing key sets
        // each to 0.
        videoInfo.duration = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 222));
        videoInfo.size = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 133));
        videoInfo.width = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 120));
        videoInfo.height = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 115));
        // optDouble without a fallback yields NaN, not 0, when the key is absent or not numeric.
        videoInfo.leftRatio = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{}, 217));
        videoInfo.topRatio = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{}, 230));
        // Unlike left and top, these two ratios take a fallback built from a decoded string; new
        // Double throws NumberFormatException if that text is not a number.
        videoInfo.widthRatio = jsonObject
                .optDouble(Base64Decryptor.decodeString(new byte[]{}, 240), new Double(StringDecoder.decryptString(new byte[]{}, 228)));
        videoInfo.heightRatio = jsonObject
                .optDouble(Base64Decryptor.decodeString(new byte[]{}, 250), new Double(StringDecoder.decryptString(new byte[]{}, 255)));
    }

    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo videoInfo, JSONObject jsonObject) {
        // The caller's object is filled in place when given; only a null argument makes a new
        // JSONObject.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are skipped when null or empty, so an empty URL produces no entry at all.
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 150), videoInfo.videoUrl);
        }
        if (videoInfo.manifest != null && !videoInfo.manifest.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 103), videoInfo.manifest);
        }
        if (videoInfo.firstFrame != null && !videoInfo.firstFrame.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 81), videoInfo.firstFrame);
        }
        // Numeric fields equal to zero are omitted; a width of 0, for example, leaves no entry,
        // and optInt on the missing key later returns 0.
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 76), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 250), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 205), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 145), videoInfo.height);
        }
        // Ratios are compared with 0.0d, so only an exact zero is left out.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 11), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 15), videoInfo.topRatio);
        }
        // These two ratios carry no zero test and are written on every build.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 119), videoInfo.widthRatio);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 146), videoInfo.heightRatio);
        return jsonObject;
    }
}
