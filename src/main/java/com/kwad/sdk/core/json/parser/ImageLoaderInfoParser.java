/*
 * Maps an ImageLoaderInfo's total, failed and success counts and its duration to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to readFields and writeFields, and
 * the writer leaves out any count equal to 0 and a duration equal to 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ImageLoaderInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ImageLoaderInfo) jsonModel, jSONObject);
    }

    private static void readFields(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric member. The three counts are read
        // independently, so nothing here checks that failures plus successes equal the total.
        imageLoaderInfo.totalCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{},70));
        imageLoaderInfo.failedCount = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{},122));
        imageLoaderInfo.successCount = jSONObject.optInt(StringDecoder.decryptString(new byte[]{},193));
        // optDouble gives NaN, not 0, when the member is missing or not a number.
        imageLoaderInfo.duration = jSONObject.optDouble(Base64Decryptor.decodeString(new byte[]{},170));
    }

    private static JSONObject writeFields(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},24), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},168), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},150), imageLoaderInfo.successCount);
        }
        // NaN is unequal to 0.0, so a duration read from a missing member passes this test and is
        // handed to JsonUtils.putValue.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},186), imageLoaderInfo.duration);
        }
        return jSONObject;
    }
}
