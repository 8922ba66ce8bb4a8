/*
 * Reads and writes the two integer fields of AdMatrixInfo.BottomBannerInfo, a size type and an ad
 * type, as JSON. The JsonParser2 methods cast the model and defer to static helpers. A missing key
 * reads as 0 and a 0 field is left out on write, so zero acts as unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class BottomBannerInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBottomBannerInfo((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBottomBannerInfo((AdMatrixInfo.BottomBannerInfo) jsonModel, jsonObject);
    }

    /**
     * Null input leaves both fields unchanged.
     */
    private static void parseBottomBannerInfo(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt also accepts numeric strings and truncates fractional numbers, so 2.9 becomes 2.
        bottomBannerInfo.bannerSizeType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 78));
        bottomBannerInfo.bannerAdType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 117));
    }

    /**
     * Returns the passed object after adding keys, or a new object if null was passed.
     */
    private static JSONObject buildBottomBannerInfo(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 17), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 187), bottomBannerInfo.bannerAdType);
        }

        return jsonObject;
    }
}
