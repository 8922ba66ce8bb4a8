/*
 * Maps AdStyleInfo.PlayDetailInfo.DetailCommonInfo, which holds three int settings, to and from
 * JSON. The interface methods cast the JsonModel and defer to private static versions. fromJson
 * overwrites all three fields in place. toJson puts only non-zero values into the caller's
 * JSONObject or a new one, then returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DetailCommonInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Each read falls back to 0 when its key is absent or not numeric, so fields missing from
        // the input are reset to 0 rather than kept.
        detailCommonInfo.middleEndcardShowTime = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 198));
        detailCommonInfo.rewardFullClickSwitch = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 56));
        detailCommonInfo.rewardInteractionType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 119));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero is the skip value for each field here. For example, with values 5, 0 and 2, only
        // the first and third keys are written, and reading that output back restores 5, 0 and 2.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 94), detailCommonInfo.middleEndcardShowTime);
        }

        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 244), detailCommonInfo.rewardFullClickSwitch);
        }

        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 161), detailCommonInfo.rewardInteractionType);
        }

        return jsonObject;
    }
}
