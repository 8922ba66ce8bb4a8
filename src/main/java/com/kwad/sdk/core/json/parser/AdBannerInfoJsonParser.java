/*
 * Copies a banner ad's video sound type, autoplay type and carousel flag between an
 * AdInfo.AdBannerInfo model and a JSONObject, in both directions. parseJson casts the model and
 * passes it to readFields, and toJson casts it and passes it to writeFields. Passing any other
 * JsonModel subtype fails with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdBannerInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise every field is overwritten, and a
     * missing key falls back to the org.json default: 0 for the two ints and false for the flag.
     */
    private static void readFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBannerInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 182));
        adBannerInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 198));
        adBannerInfo.isSupportCarousel = jSONObject.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 89));
    }

    /**
     * Fills the caller's object, or a new one when null is passed. A field is written only when it
     * differs from its default. For example, a model with videoSoundType 0, videoAutoPlayType 2
     * and the flag false yields just one entry.
     */
    private static JSONObject writeFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 178), adBannerInfo.videoSoundType);
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 151), adBannerInfo.videoAutoPlayType);
        }
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 111), adBannerInfo.isSupportCarousel);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.AdBannerInfo) jsonModel, jSONObject);
    }
}
