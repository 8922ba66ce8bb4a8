/*
 * Copies the key and value strings of a DefaultConfigItem.ConfigItemParams between the model and a
 * JSONObject. parseJson and toJson cast the generic JsonModel and hand off to the private
 * readFields and writeFields, and each JSON member name comes from its own decoder call at the
 * point of use. Reading turns a JSON null into an empty string, and writing leaves out any field
 * that is null or empty, so such a field is simply absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.DefaultConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigItemParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        readFields((DefaultConfigItem.ConfigItemParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((DefaultConfigItem.ConfigItemParams) jsonModel, jSONObject);
    }

    private static void readFields(DefaultConfigItem.ConfigItemParams configItemParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty instead
        configItemParams.key = jSONObject.optString(StringDecoder.decryptString(new byte[]{},134));
        // The test compares text, so a real value spelled "null" is cleared to empty as well.
        if (JSONObject.NULL.toString().equals(configItemParams.key)) {
            configItemParams.key = "";
        }
        configItemParams.value = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},158));
        if (JSONObject.NULL.toString().equals(configItemParams.value)) {
            configItemParams.value = "";
        }
    }

    private static JSONObject writeFields(DefaultConfigItem.ConfigItemParams configItemParams, JSONObject jSONObject) {
        // With no target a fresh object is made; otherwise members are added to the caller's
        // object, which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (configItemParams.key != null && !configItemParams.key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},8), configItemParams.key);
        }
        if (configItemParams.value != null && !configItemParams.value.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},8), configItemParams.value);
        }
        return jSONObject;
    }
}
