package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 该文件为 com.kwad.sdk.commercial.model.CommercialEvent的JSON方法实现文件。
 * JSON 键名在运行时由混淆字符串解码得到。
 */
public final class CommercialInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        CommercialInfoParser.readFields((CommercialEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return CommercialInfoParser.writeFields((CommercialEvent) model, json);
    }

    private static void readFields(CommercialEvent event, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String str = Base64Decryptor.decode(new byte[]{}, 114);
        event.creativeId = jSONObject.optLong(str);
        str = Base64Decryptor.decode(new byte[]{}, 126);
        event.llsid = jSONObject.optLong(str);
        str = Base64Decryptor.decode(new byte[]{}, 205);
        event.posId = jSONObject.optLong(str);
        str = Base64Decryptor.decode(new byte[]{}, 168);
        event.templateId = jSONObject.optString(str);
        if (JSONObject.NULL.toString().equals(event.templateId)) {
            event.templateId = "";
        }
        str = Base64Decryptor.decode(new byte[]{}, 166);
        event.templateVersion = jSONObject.optString(str);
        if (JSONObject.NULL.toString().equals(event.templateVersion)) {
            event.templateVersion = "";
        }
        str = Base64Decryptor.decode(new byte[]{}, 137);
        event.tkPublishType = jSONObject.optInt(str);
        str = Base64Decryptor.decode(new byte[]{}, 16);
        event.errorCode = jSONObject.optInt(str);
        str = Base64Decryptor.decode(new byte[]{}, 101);
        event.errorMsg = jSONObject.optString(str);
        if (JSONObject.NULL.toString().equals(event.errorMsg)) {
            event.errorMsg = "";
        }
        str = Base64Decryptor.decode(new byte[]{}, 5);
        event.campaignType = jSONObject.optInt(str);
        str = Base64Decryptor.decode(new byte[]{}, 177);
        event.ocpcActionType = jSONObject.optInt(str);
        str = Base64Decryptor.decode(new byte[]{}, 179);
        event.industryFirstLevelId = jSONObject.optInt(str);
        str = StringDecoder.decode(new byte[]{}, 187);
        event.adOperationType = jSONObject.optInt(str);
        str = Base64Decryptor.decode(new byte[]{}, 200);
        event.webUriSourceType = jSONObject.optInt(str);
    }

    private static JSONObject writeFields(CommercialEvent event, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = event.creativeId;
        String str = StringDecoder.decode(new byte[]{}, 120);
        long j2 = 0;
        if (j != j2) {
            JsonUtils.putValue(jSONObject, str, event.creativeId);
        }
        j = event.llsid;
        str = StringDecoder.decode(new byte[]{}, 81);
        if (j != j2) {
            JsonUtils.putValue(jSONObject, str, event.llsid);
        }
        j = event.posId;
        str = Base64Decryptor.decode(new byte[]{}, 42);
        if (j != j2) {
            JsonUtils.putValue(jSONObject, str, event.posId);
        }
        str = Base64Decryptor.decode(new byte[]{}, 166);
        String str2 = event.templateId;
        if (str2 != null) {
            str2 = event.templateId;
            if (!str2.equals("")) {
                JsonUtils.putValue(jSONObject, str, event.templateId);
            }
        }
        str = Base64Decryptor.decode(new byte[]{}, 46);
        str2 = event.templateVersion;
        if (str2 != null) {
            str2 = event.templateVersion;
            if (!str2.equals("")) {
                JsonUtils.putValue(jSONObject, str, event.templateVersion);
            }
        }
        int j3 = event.tkPublishType;
        str = StringDecoder.decode(new byte[]{}, 174);
        int j4 = 0;
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.tkPublishType);
        }
        j3 = event.errorCode;
        str = Base64Decryptor.decode(new byte[]{}, 131);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.errorCode);
        }
        str = StringDecoder.decode(new byte[]{}, 24);
        str2 = event.errorMsg;
        if (str2 != null) {
            str2 = event.errorMsg;
            if (!str2.equals("")) {
                JsonUtils.putValue(jSONObject, str, event.errorMsg);
            }
        }
        j3 = event.campaignType;
        str = StringDecoder.decode(new byte[]{}, 229);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.campaignType);
        }
        j3 = event.ocpcActionType;
        str = StringDecoder.decode(new byte[]{}, 161);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.ocpcActionType);
        }
        j3 = event.industryFirstLevelId;
        str = Base64Decryptor.decode(new byte[]{}, 11);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.industryFirstLevelId);
        }
        j3 = event.adOperationType;
        str = StringDecoder.decode(new byte[]{}, 112);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.adOperationType);
        }
        j3 = event.webUriSourceType;
        str = Base64Decryptor.decode(new byte[]{}, 68);
        if (j3 != j4) {
            JsonUtils.putValue(jSONObject, str, event.webUriSourceType);
        }
        return jSONObject;
    }
}
