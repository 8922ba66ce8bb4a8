/*
 * Maps the three long display-time fields of an ActionBarInfo model to and from a JSONObject, with
 * each key produced at run time by a StringDecoder or Base64Decryptor call. parseJson and toJson
 * only cast the generic model and hand it to the private static readFields and writeFields, so a
 * model of any other class fails the cast with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 该文件为 com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo的JSON方法实现文件。
 * JSON 键名在运行时由混淆字符串解码得到。
 */
public final class ActionBarInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        ActionBarInfoParser.readFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return ActionBarInfoParser.writeFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    /**
     * A null object leaves the model untouched; otherwise every field is overwritten, and optLong
     * gives 0 for a missing or non-numeric key, so an absent key resets a stored time to 0.
     */
    private static void readFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String str = StringDecoder.decode(new byte[]{}, 18);
        actionBarInfo.translateBtnShowTime = jSONObject.optLong(str);
        str = Base64Decryptor.decode(new byte[]{}, 161);
        actionBarInfo.lightBtnShowTime = jSONObject.optLong(str);
        str = Base64Decryptor.decode(new byte[]{}, 6);
        actionBarInfo.cardShowTime = jSONObject.optLong(str);
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = actionBarInfo.translateBtnShowTime;
        String obj = Base64Decryptor.decode(new byte[]{}, 163);
        // Zero acts as the unset marker: a time of 0 is left out of the output, which round-trips
        // because reading an absent key yields 0 again.
        long j2 = 0;
        if (j != j2) {
            JsonUtils.putValue(jSONObject, obj, actionBarInfo.translateBtnShowTime);
        }
        j = actionBarInfo.lightBtnShowTime;
        obj = StringDecoder.decode(new byte[]{}, 40);
        if (j != j2) {
            JsonUtils.putValue(jSONObject, obj, actionBarInfo.lightBtnShowTime);
        }
        j = actionBarInfo.cardShowTime;
        obj = StringDecoder.decode(new byte[]{}, 249);
        if (j != j2) {
            JsonUtils.putValue(jSONObject, obj, actionBarInfo.cardShowTime);
        }
        return jSONObject;
    }
}
