/*
 * Converts a CommercialEvent between its fields and a JSONObject: three long ids, three strings
 * for template id, template version and error message, and seven int codes. parseJson casts the
 * model and calls readFields, which overwrites every field from the object; toJson casts and calls
 * writeFields, which fills the given object or a new one and returns it. Each key is produced by a
 * StringDecoder or Base64Decryptor call just before its field is read or written, and the writer
 * leaves out fields that hold their default, so a default field appears in no output object.
 */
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

    /**
     * With a null object the event keeps its current values; otherwise each field is replaced,
     * absent keys giving 0 for numbers and an empty string for text.
     */
    private static void readFields(CommercialEvent event, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        String key = Base64Decryptor.decode(new byte[]{}, 114);
        event.creativeId = jSONObject.optLong(key);
        key = Base64Decryptor.decode(new byte[]{}, 126);
        event.llsid = jSONObject.optLong(key);
        key = Base64Decryptor.decode(new byte[]{}, 205);
        event.posId = jSONObject.optLong(key);
        key = Base64Decryptor.decode(new byte[]{}, 168);
        event.templateId = jSONObject.optString(key);
        // A JSON null reaches optString as the text of JSONObject.NULL; mapping it to an empty
        // string keeps the string fields free of that text, and the same step repeats for
        // templateVersion and errorMsg.
        if (JSONObject.NULL.toString().equals(event.templateId)) {
            event.templateId = "";
        }
        key = Base64Decryptor.decode(new byte[]{}, 166);
        event.templateVersion = jSONObject.optString(key);
        if (JSONObject.NULL.toString().equals(event.templateVersion)) {
            event.templateVersion = "";
        }
        key = Base64Decryptor.decode(new byte[]{}, 137);
        // optInt also converts numeric strings and doubles by truncating, for example 3.9 becomes
        // 3; anything else falls back to 0.
        event.tkPublishType = jSONObject.optInt(key);
        key = Base64Decryptor.decode(new byte[]{}, 16);
        event.errorCode = jSONObject.optInt(key);
        key = Base64Decryptor.decode(new byte[]{}, 101);
        event.errorMsg = jSONObject.optString(key);
        if (JSONObject.NULL.toString().equals(event.errorMsg)) {
            event.errorMsg = "";
        }
        key = Base64Decryptor.decode(new byte[]{}, 5);
        event.campaignType = jSONObject.optInt(key);
        key = Base64Decryptor.decode(new byte[]{}, 177);
        event.ocpcActionType = jSONObject.optInt(key);
        key = Base64Decryptor.decode(new byte[]{}, 179);
        event.industryFirstLevelId = jSONObject.optInt(key);
        key = StringDecoder.decode(new byte[]{}, 187);
        event.adOperationType = jSONObject.optInt(key);
        key = Base64Decryptor.decode(new byte[]{}, 200);
        event.webUriSourceType = jSONObject.optInt(key);
    }

    /**
     * When the caller passes an object, fields are added to it and that same instance is returned,
     * so an event can be merged into an existing object.
     */
    private static JSONObject writeFields(CommercialEvent event, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long longValue = event.creativeId;
        String key = StringDecoder.decode(new byte[]{}, 120);
        // 0 marks an unset id; for example an event with creativeId 0 and posId 7 writes only the
        // posId key.
        long unsetLong = 0;
        if (longValue != unsetLong) {
            JsonUtils.putValue(jSONObject, key, event.creativeId);
        }
        longValue = event.llsid;
        key = StringDecoder.decode(new byte[]{}, 81);
        if (longValue != unsetLong) {
            JsonUtils.putValue(jSONObject, key, event.llsid);
        }
        longValue = event.posId;
        key = Base64Decryptor.decode(new byte[]{}, 42);
        if (longValue != unsetLong) {
            JsonUtils.putValue(jSONObject, key, event.posId);
        }
        key = Base64Decryptor.decode(new byte[]{}, 166);
        String stringValue = event.templateId;
        // A null or empty string is skipped; the null test has to come first or equals would throw
        // a NullPointerException.
        if (stringValue != null) {
            stringValue = event.templateId;
            if (!stringValue.equals("")) {
                JsonUtils.putValue(jSONObject, key, event.templateId);
            }
        }
        key = Base64Decryptor.decode(new byte[]{}, 46);
        stringValue = event.templateVersion;
        if (stringValue != null) {
            stringValue = event.templateVersion;
            if (!stringValue.equals("")) {
                JsonUtils.putValue(jSONObject, key, event.templateVersion);
            }
        }
        int intValue = event.tkPublishType;
        key = StringDecoder.decode(new byte[]{}, 174);
        // As with the ids, each int code equal to 0 is omitted, so errorCode 0 never appears in
        // the output while a non-zero code does.
        int unsetInt = 0;
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.tkPublishType);
        }
        intValue = event.errorCode;
        key = Base64Decryptor.decode(new byte[]{}, 131);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.errorCode);
        }
        key = StringDecoder.decode(new byte[]{}, 24);
        stringValue = event.errorMsg;
        if (stringValue != null) {
            stringValue = event.errorMsg;
            if (!stringValue.equals("")) {
                JsonUtils.putValue(jSONObject, key, event.errorMsg);
            }
        }
        intValue = event.campaignType;
        key = StringDecoder.decode(new byte[]{}, 229);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.campaignType);
        }
        intValue = event.ocpcActionType;
        key = StringDecoder.decode(new byte[]{}, 161);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.ocpcActionType);
        }
        intValue = event.industryFirstLevelId;
        key = Base64Decryptor.decode(new byte[]{}, 11);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.industryFirstLevelId);
        }
        intValue = event.adOperationType;
        key = StringDecoder.decode(new byte[]{}, 112);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.adOperationType);
        }
        intValue = event.webUriSourceType;
        key = Base64Decryptor.decode(new byte[]{}, 68);
        if (intValue != unsetInt) {
            JsonUtils.putValue(jSONObject, key, event.webUriSourceType);
        }
        return jSONObject;
    }
}
