/*
 * Moves ad material info between JSON and the model: a material type and a video voice flag with
 * decoded fallbacks, a list of material features, and a derivative material type. Each array
 * element goes to a new MaterialFeature's own parseJson, so the feature fields are parsed there.
 * Writing always emits the type, the voice flag and the feature list, and adds the derivative type
 * only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The Integer constructor turns a decoded string into the fallback and throws
        // NumberFormatException if it is not a number.
        adMaterialInfo.materialType = json.optInt(StringDecoder.decryptString(new byte[]{}, 17), new Integer(Base64Decryptor.decodeString(new byte[]{}, 172)).intValue());
        // The Boolean constructor gives true only for the text "true" ignoring case, and false for
        // any other string.
        adMaterialInfo.videoVoice = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 76), new Boolean(StringDecoder.decryptString(new byte[]{}, 197)).booleanValue());
        // Reset before reading, so a missing or non-array key leaves an empty list rather than the
        // previous one.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray jsonArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 119));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject yields null for a non-object element, and that null is passed to
                // parseJson; one feature is added per index, keeping the array order.
                materialFeature.parseJson(jsonArray.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
        adMaterialInfo.derivativeMaterialType = json.optInt(StringDecoder.decryptString(new byte[]{}, 238));
    }

    private static JSONObject writeFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 45), adMaterialInfo.materialType);
        // Written unconditionally because a missing key reads as the decoded fallback rather than
        // 0 or false.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 245), adMaterialInfo.videoVoice);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 94), adMaterialInfo.materialFeatureList);
        int derivativeMaterialType = adMaterialInfo.derivativeMaterialType;
        // 0 matches optInt's missing-key default, so it is left out.
        if (derivativeMaterialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 40), derivativeMaterialType);
        }
        return json;
    }
}
