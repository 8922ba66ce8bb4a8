/*
 * Reads and writes the status, method, material, count, timing and type fields of a DrawLoadInfo
 * against a JSONObject. parseFields copies each key with the optInt, optLong or optString variant
 * that matches the field's type. toJsonFields writes back only the fields that hold non-default
 * values. Both helpers are reached through the JsonParser2 methods, which cast the generic model
 * and throw if it is not a DrawLoadInfo.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class DrawLoadInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((com.kwad.components.ad.draw.model.DrawLoadInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((com.kwad.components.ad.draw.model.DrawLoadInfo) model, jSONObject);
    }

    private static void parseFields(com.kwad.components.ad.draw.model.DrawLoadInfo drawLoadInfo, JSONObject jSONObject) {
        // With no object to read, every field keeps its prior value.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing key or a value that cannot be converted to a number, so
        // absent ints read as 0.
        drawLoadInfo.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 183));
        drawLoadInfo.methodName = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 194));
        // Turns the "null" text that optString gives for a JSON null value into "", matching what
        // a missing key yields.
        if (JSONObject.NULL.toString().equals(drawLoadInfo.methodName)) {
            drawLoadInfo.methodName = "";
        }
        drawLoadInfo.materialType = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 66));
        drawLoadInfo.materialUrl = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 61));
        if (JSONObject.NULL.toString().equals(drawLoadInfo.materialUrl)) {
            drawLoadInfo.materialUrl = "";
        }
        drawLoadInfo.adNum = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 121));
        // The three timing fields are read as longs via optLong, which also defaults to 0 when the
        // key is absent.
        drawLoadInfo.loadTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 0));
        drawLoadInfo.renderTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 131));
        drawLoadInfo.elapsedTime = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 131));
        drawLoadInfo.renderType = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 128));
        drawLoadInfo.extraType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 158));
        drawLoadInfo.adStyle = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 106));
    }

    private static JSONObject toJsonFields(com.kwad.components.ad.draw.model.DrawLoadInfo drawLoadInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object; a supplied one is filled in place and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = drawLoadInfo.status;
        // Zero counts as unset and is omitted, so a status of 0 adds no key while a status of 2 is
        // written as 2.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 131), status);
        }
        String methodName = drawLoadInfo.methodName;
        // Null and empty strings are skipped in the same way as zero numbers.
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 212), drawLoadInfo.methodName);
        }
        int materialType = drawLoadInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 133), materialType);
        }
        String materialUrl = drawLoadInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 48), drawLoadInfo.materialUrl);
        }
        int adNum = drawLoadInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 109), adNum);
        }
        long loadTime = drawLoadInfo.loadTime;
        // Long timings follow the same rule: a loadTime of 0 is dropped, while 1500 would be
        // written as a long value.
        if (loadTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 211), loadTime);
        }
        long renderTime = drawLoadInfo.renderTime;
        if (renderTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 39), renderTime);
        }
        long elapsedTime = drawLoadInfo.elapsedTime;
        if (elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 121), elapsedTime);
        }
        int renderType = drawLoadInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 71), renderType);
        }
        int extraType = drawLoadInfo.extraType;
        if (extraType != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 36), extraType);
        }
        int adStyle = drawLoadInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 152), adStyle);
        }
        return jSONObject;
    }
}
