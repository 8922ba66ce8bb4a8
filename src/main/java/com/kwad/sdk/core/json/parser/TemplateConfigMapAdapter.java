/*
 * Maps SdkConfigData.TemplateConfigMap, which holds two TemplateConfig entries, to and from JSON.
 * parseJson creates a new TemplateConfig for each entry and passes it the nested object found
 * under its key. toJson passes both entries back to JsonUtils.putJsonModel, with no null or empty
 * check in this adapter.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class TemplateConfigMapAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SdkConfigData.TemplateConfigMap obj = (SdkConfigData.TemplateConfigMap) model;
        if (json == null) {
            return;
        }
        // Both entries are always replaced with fresh instances, even when their keys are absent
        // and optJSONObject hands null to parseJson, so after a non-null parse neither field is
        // null.
        obj.couponOpenConfig = new TemplateConfig();
        obj.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 243)));
        obj.couponInfoConfig = new TemplateConfig();
        obj.couponInfoConfig.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 111)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        SdkConfigData.TemplateConfigMap obj = (SdkConfigData.TemplateConfigMap) model;
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{}, 78), obj.couponOpenConfig);
        JsonUtils.putJsonModel(json, Base64Decryptor.decodeString(new byte[]{}, 171), obj.couponInfoConfig);
        return json;
    }
}
