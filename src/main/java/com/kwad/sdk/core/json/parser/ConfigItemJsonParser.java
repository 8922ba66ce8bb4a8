/*
 * Maps an ImpInfo request model to and from a JSONObject, field by field. Parsing reads every
 * field with org.json opt getters, so a missing key becomes 0 or an empty string, and the nested
 * urlPackage is rebuilt as a fresh URLPackage from its own sub-object. Writing mirrors this but
 * leaves out any number equal to 0 and any null or empty string. Reading that output back
 * therefore gives the same 0 or empty values, with a null string coming back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.SetConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel setConfigItem, JSONObject json) {
        parseConfigItem((SetConfigItem.Config) setConfigItem, json);
    }

    @Override
    public final JSONObject toJson(JsonModel setConfigItem, JSONObject object) {
        return toConfigItemJson((SetConfigItem.Config) setConfigItem, object);
    }

    private static void parseConfigItem(SetConfigItem.Config config, JSONObject json) {
        // A null object leaves the config untouched, so it keeps whatever values it already held.
        if (json == null) {
            return;
        }
        // optInt falls back to its second argument when the key is absent or not numeric. That
        // fallback is built by parsing a decoded string with new Integer, which throws
        // NumberFormatException if the text is not a decimal number.
        config.firstValue = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 49), new Integer(StringDecoder.decryptString(new byte[]{}, 49)).intValue());
        config.secondValue = json.optInt(StringDecoder.decryptString(new byte[]{}, 168), new Integer(Base64Decryptor.decodeString(new byte[]{}, 133)).intValue());
    }

    private static JSONObject toConfigItemJson(SetConfigItem.Config config, JSONObject json) {
        // Writes into the caller's object when one is given, so keys already there survive. Both
        // fields are put even when they are zero.
        JSONObject json2 = json == null ? new JSONObject() : json;
        JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 54), config.firstValue);
        JsonUtils.putValue(json2, Base64Decryptor.decodeString(new byte[]{}, 155), config.secondValue);
        return json2;
    }
}
