/*
 * Converts an AdInfo.AdMaterialInfo.MaterialFeature to and from a JSONObject: feature type, media
 * URLs, a photo id, video duration and size, like and comment counts, source and rule id.
 * readFields assigns every field from the object, using 0 or "" when a key is absent. It also
 * clears any "null" text that org.json produces for JSON nulls. writeFields adds a key only for
 * nonzero numbers and non-empty strings. A default-valued field therefore leaves no trace in the
 * output and comes back unchanged when parsed again.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a MaterialFeature.
        readFields((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    private static void readFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null object leaves all fields as they were; nothing is reset.
        if (json == null) {
            return;
        }
        // Numeric fields are read with optInt or optLong, which yield 0 for a missing or
        // non-numeric value, so no exception escapes.
        materialFeature.featureType = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 88));
        materialFeature.materialUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 41));
        // Turning the "null" text into "" keeps later empty checks, such as the ones in
        // writeFields, treating JSON null as unset.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read as long, so values above the int range are
        // kept whole.
        materialFeature.photoId = json.optLong(Base64Decryptor.decrypt(new byte[]{}, 133));
        materialFeature.coverUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 129));
        materialFeature.firstFrame = json.optString(Base64Decryptor.decrypt(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(Base64Decryptor.decrypt(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read on their own; one can be 0 while the other is set.
        materialFeature.videoWidth = json.optInt(StringDecoder.decode(new byte[]{}, 68));
        materialFeature.videoHeight = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 108));
        materialFeature.likeCount = json.optLong(StringDecoder.decode(new byte[]{}, 166));
        materialFeature.commentCount = json.optLong(Base64Decryptor.decrypt(new byte[]{}, 41));
        materialFeature.source = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 34));
        // ruleId is held as a string, so it is read with optString like the URL fields rather than
        // as a number.
        materialFeature.ruleId = json.optString(Base64Decryptor.decrypt(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null target gets a new object; otherwise the caller's object is filled in place.
        if (json == null) {
            json = new JSONObject();
        }
        // A featureType of 0 is indistinguishable from an absent key after reading, so it is not
        // written.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 236), materialFeature.featureType);
        }
        // Each string field is written only when it is non-null and non-empty, which mirrors the
        // "" default used by readFields.
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 144), materialFeature.materialUrl);
        }
        // The check is != 0, so negative ids are still written.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 214), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 118), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 175), materialFeature.webpCoverUrl);
        }
        // Width 720 with height 0 writes only the width key; reading that back gives width 720 and
        // height 0 again.
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 2), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 97), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 175), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 11), materialFeature.ruleId);
        }
        // Returns the filled object, the same instance the caller passed when it was not null.
        return json;
    }
}
