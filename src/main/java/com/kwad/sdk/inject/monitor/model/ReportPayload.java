/*
 * Turns the report into a JSON object holding one nested object, in which each CountItem becomes a
 * key/value pair and type is added under a fixed key.
 */
package com.kwad.sdk.inject.monitor.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

@KsJson
public class ReportPayload extends CommercialEvent {

    public int type;
    public List<CountItem> entries;

    @Override
    public JSONObject toJson() {
        JSONObject nameJson = new JSONObject();
        // entries must be non-null here or the loop throws; type is put after all entries.
        for (CountItem item : entries) {
            JsonUtils.putValue(nameJson, item.key, item.value);
        }
        JsonUtils.putValue(nameJson, Base64Decryptor.decodeString(new byte[]{}, 150), type);

        JSONObject data = new JSONObject();
        JsonUtils.putValue(data, Base64Decryptor.decodeString(new byte[]{}, 210), nameJson);

        return data;
    }
}
