/*
 * Converts a CountItem, a string key paired with an int value, to and from a JSONObject via
 * JsonParser2. Reading maps a missing or JSON-null key to "" and a missing value to 0. Writing
 * omits a null or empty key and a zero value, so an item holding only defaults produces an object
 * with no properties added.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.monitor.model.CountItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class KeyValueItemParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readKeyValueItem((CountItem) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeKeyValueItem((CountItem) jsonModel, json);
    }

    private static void readKeyValueItem(CountItem item, JSONObject json) {
        if (json == null) {
            return;
        }

        // The local named key holds the JSON property name, not item.key; the two are separate
        // strings.
        String key = StringDecoder.decryptString(new byte[]{}, 172);
        item.key = json.optString(key);
        if (JSONObject.NULL.toString().equals(item.key)) {
            item.key = "";
        }

        String valueKey = Base64Decryptor.decodeString(new byte[]{}, 138);
        // optInt yields 0 when the value is missing or cannot be converted to a number.
        item.value = json.optInt(valueKey);
    }

    private static JSONObject writeKeyValueItem(CountItem countItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A null or empty key is not written, and either one reads back as "".
        if (countItem.key != null && !countItem.key.equals("")) {
            String key = StringDecoder.decryptString(new byte[]{}, 220);
            JsonUtils.putValue(json, key, countItem.key);
        }

        // A count of 0 is left out and reads back as 0 through optInt.
        if (countItem.value != 0) {
            String key = Base64Decryptor.decodeString(new byte[]{}, 34);
            JsonUtils.putValue(json, key, countItem.value);
        }

        return json;
    }
}
