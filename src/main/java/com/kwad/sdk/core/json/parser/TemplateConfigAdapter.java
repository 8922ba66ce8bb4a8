/*
 * Turns a TemplateConfig into JSON and back using three string fields. parseJson loads each field
 * with optString and maps the literal "null" to an empty string. toJson adds a field only if it is
 * non-null and non-empty. The same TemplateConfig type appears twice inside
 * SdkConfigData.TemplateConfigMap, which TemplateConfigMapAdapter handles.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateConfigAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        TemplateConfig obj = (TemplateConfig) model;
        // A null source leaves all three fields as they were.
        if (json == null) {
            return;
        }
        obj.h5Url = json.optString(StringDecoder.decryptString(new byte[]{}, 123));
        // optString returns "null" for a JSON null value, so without this check the text "null"
        // would be stored as the URL.
        if (JSONObject.NULL.toString().equals(obj.h5Url)) {
            obj.h5Url = "";
        }
        obj.h5Version = json.optString(Base64Decryptor.decodeString(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(obj.h5Version)) {
            obj.h5Version = "";
        }
        obj.h5Checksum = json.optString(StringDecoder.decryptString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(obj.h5Checksum)) {
            obj.h5Checksum = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TemplateConfig obj = (TemplateConfig) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Empty strings are skipped, so a field cleared to "" is left out of the output rather
        // than written as an empty value.
        if (obj.h5Url != null && !obj.h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 141), obj.h5Url);
        }
        if (obj.h5Version != null && !obj.h5Version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 69), obj.h5Version);
        }
        if (obj.h5Checksum != null && !obj.h5Checksum.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 32), obj.h5Checksum);
        }
        return json;
    }
}
