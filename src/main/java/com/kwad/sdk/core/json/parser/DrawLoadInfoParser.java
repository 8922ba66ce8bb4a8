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
        if (jSONObject == null) {
            return;
        }
        drawLoadInfo.status = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 183));
        drawLoadInfo.methodName = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 194));
        if (JSONObject.NULL.toString().equals(drawLoadInfo.methodName)) {
            drawLoadInfo.methodName = "";
        }
        drawLoadInfo.materialType = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 66));
        drawLoadInfo.materialUrl = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 61));
        if (JSONObject.NULL.toString().equals(drawLoadInfo.materialUrl)) {
            drawLoadInfo.materialUrl = "";
        }
        drawLoadInfo.adNum = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 121));
        drawLoadInfo.loadTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 0));
        drawLoadInfo.renderTime = jSONObject.optLong(Base64Decryptor.decodeString(new byte[0], 131));
        drawLoadInfo.elapsedTime = jSONObject.optLong(StringDecoder.decryptString(new byte[0], 131));
        drawLoadInfo.renderType = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 128));
        drawLoadInfo.extraType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 158));
        drawLoadInfo.adStyle = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 106));
    }

    private static JSONObject toJsonFields(com.kwad.components.ad.draw.model.DrawLoadInfo drawLoadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = drawLoadInfo.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 131), i);
        }
        String str = drawLoadInfo.methodName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 212), drawLoadInfo.methodName);
        }
        int i2 = drawLoadInfo.materialType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 133), i2);
        }
        String str2 = drawLoadInfo.materialUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 48), drawLoadInfo.materialUrl);
        }
        int i3 = drawLoadInfo.adNum;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 109), i3);
        }
        long j = drawLoadInfo.loadTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 211), j);
        }
        long j2 = drawLoadInfo.renderTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 39), j2);
        }
        long j3 = drawLoadInfo.elapsedTime;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 121), j3);
        }
        int i4 = drawLoadInfo.renderType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 71), i4);
        }
        int i5 = drawLoadInfo.extraType;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 36), i5);
        }
        int i6 = drawLoadInfo.adStyle;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 152), i6);
        }
        return jSONObject;
    }
}
