/*
 * Maps a PhotoInfo to and from JSON: one string field plus two nested sub-models, BaseInfo and
 * VideoInfo, which parse and serialize themselves through parseJson and JsonUtils.putModel. The
 * public JsonParser2 overrides only cast and delegate. On read, both sub-models are replaced with
 * new instances, so their earlier contents are discarded even when the source lacks those keys.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class PhotoInfoJsonConverter implements JsonParser2 {
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PhotoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PhotoInfo) jsonModel, jSONObject);
    }

    private static void readFields(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        photoInfo.mOriginJString = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 67));
        // optString returns the text "null" for an explicit JSON null, so that case is turned into
        // the empty string.
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = "";
        }
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 217)));
        PhotoInfo.VideoInfo videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo = videoInfo;
        // optJSONObject gives null when the key is missing or its value is not an object, and that
        // null goes straight to parseJson.
        videoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 12)));
    }

    private static JSONObject writeFields(PhotoInfo photoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = photoInfo.mOriginJString;
        // Null or empty strings are skipped, which matches the empty string the reader produces
        // for an absent key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 192), photoInfo.mOriginJString);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[]{}, 49), photoInfo.baseInfo);
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 224), photoInfo.videoInfo);
        return jSONObject;
    }
}
