/*
 * Converts a shake-interaction ShakeInfo (title, subtitle, acceleration threshold, component index
 * and two flags) to and from a JSONObject. readJson and writeJson cast the generic model and
 * delegate to private static helpers. Reading skips a null object and leaves no string field null.
 * Writing puts only non-default values into the given or newly created object and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a ShakeInfo.
        readShakeInfoJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeShakeInfoJson((AdMatrixInfo.ShakeInfo) jsonModel, jSONObject);
    }

    private static void readShakeInfoJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string when the key is missing, so title is never null after
        // a read.
        shakeInfo.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[0], 212));
        // optString yields "null" for a JSON null; keep it empty instead
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decryptString(new byte[0], 255));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // acceleration and componentIndex read as 0 when absent, and clickDisabled and enable read
        // as false. These are the same defaults the writer omits.
        shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decryptString(new byte[0], 144));
        shakeInfo.clickDisabled = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 10));
        shakeInfo.componentIndex = jSONObject.optInt(Base64Decryptor.decodeString(new byte[0], 253));
        shakeInfo.enable = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 41));
    }

    /**
     * A null target is replaced by a new JSONObject, and the filled object is returned.
     */
    private static JSONObject writeShakeInfoJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when it differs from its default: a non-empty string, a
        // non-zero int or a true flag. An all-default ShakeInfo therefore produces an empty
        // object.
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 95), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 28), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 18), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 23), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 65), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[0], 223), shakeInfo.enable);
        }
        return jSONObject;
    }
}
