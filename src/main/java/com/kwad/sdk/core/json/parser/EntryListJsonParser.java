/*
 * Reads and writes a ReportPayload as JSON: an int type plus a list of CountItem entries, each
 * entry parsed by CountItem's own parseJson. The JsonParser2 methods cast the model and delegate
 * to two static helpers, so passing any other JsonModel type throws ClassCastException. A null
 * object leaves the model unchanged on read, while toJson fills a caller-given object in place or
 * a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.monitor.model.CountItem;
import com.kwad.sdk.inject.monitor.model.ReportPayload;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EntryListJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ReportPayload) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((ReportPayload) model, json);
    }

    private static void parseFields(ReportPayload payload, JSONObject json) {
        if (json == null) {
            return;
        }
        payload.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 24));
        // The list is replaced before the array is looked up, so a missing or non-array key leaves
        // an empty list rather than null or old entries.
        payload.entries = new ArrayList();
        JSONArray entryArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 33));
        if (entryArray != null) {
            for (int i = 0; i < entryArray.length(); i++) {
                CountItem item = new CountItem();
                // A non-object element gives optJSONObject null, which is handed to
                // CountItem.parseJson as is.
                item.parseJson(entryArray.optJSONObject(i));
                payload.entries.add(item);
            }
        }
    }

    private static JSONObject toJsonFields(ReportPayload payload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (payload.type != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 5), payload.type);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 126), payload.entries);
        return json;
    }
}
