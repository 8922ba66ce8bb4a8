/*
 * Moves a video request result between VideoResult and a JSONObject: a numeric code and message,
 * the video URL, three long ids, an extra-info string and an extra type. parse reads every field
 * from the object, turning a JSON null string into "", and build writes only fields that are
 * non-zero or non-empty. The interface methods cast the JsonModel and delegate to static helpers;
 * the class holds no state.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.video.report.model.VideoResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class VideoResultParser
        implements JsonParser2 {

    @Override
    public final void parse(JsonModel target, JSONObject jsonObject) {
        // Passing anything but a VideoResult throws ClassCastException at this cast.
        parseVideoResult((VideoResult) target, jsonObject);
    }

    @Override
    public final JSONObject build(JsonModel target, JSONObject jsonObject) {
        return buildVideoResultJson((VideoResult) target, jsonObject);
    }

    private static void parseVideoResult(VideoResult videoResult, JSONObject jsonObject) {
        // A null object is ignored and the model is left unchanged.
        if (jsonObject == null) {
            return;
        }
        // A missing code reads as 0, the same value build uses to mean no code.
        videoResult.code = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 77));
        videoResult.msg = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 189));
        // optString turns a JSON null into the text "null"; it is mapped to "" here and for the
        // other two strings.
        if (JSONObject.NULL.toString().equals(videoResult.msg)) {
            videoResult.msg = "";
        }
        videoResult.videoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(videoResult.videoUrl)) {
            videoResult.videoUrl = "";
        }
        // The three ids use optLong and fall back to 0 when missing.
        videoResult.llsid = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 179));
        videoResult.creativeId = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 225));
        videoResult.recordId = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 216));
        videoResult.extraInfo = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(videoResult.extraInfo)) {
            videoResult.extraInfo = "";
        }
        videoResult.extraType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 250));
    }

    private static JSONObject buildVideoResultJson(VideoResult videoResult, JSONObject jsonObject) {
        // Entries are added to the given object, or to a new one if none was passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A code of 0 is not written, so an object built from a default result has no code entry
        // and parses back to 0.
        if (videoResult.code != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 59), videoResult.code);
        }
        if (videoResult.msg != null && !videoResult.msg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 227), videoResult.msg);
        }
        if (videoResult.videoUrl != null && !videoResult.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 158), videoResult.videoUrl);
        }
        if (videoResult.llsid != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 252), videoResult.llsid);
        }
        if (videoResult.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 171), videoResult.creativeId);
        }
        if (videoResult.recordId != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 149), videoResult.recordId);
        }
        // Null or empty extra info adds no entry.
        if (videoResult.extraInfo != null && !videoResult.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 186), videoResult.extraInfo);
        }
        if (videoResult.extraType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 209), videoResult.extraType);
        }
        // The returned object is the one filled above, either the caller's or the newly created
        // one.
        return jsonObject;
    }
}
