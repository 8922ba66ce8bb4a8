/*
 * Moves a FilterConfig between JSON and its fields, which are three string lists and one int.
 * parseJson rebuilds each list from scratch before it reads the matching array, so a parse never
 * appends to lists left by an earlier parse. toJson always writes the three lists but writes the
 * int only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.filter.FilterConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigListAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        FilterConfig obj = (FilterConfig) model;
        if (json == null) {
            return;
        }
        // A new list is set even when the array key is absent, so after a parse of non-null JSON
        // this field is never null and at worst empty.
        obj.blockedTags = new ArrayList<>();
        JSONArray blockedTagsArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 2));
        if (blockedTagsArray != null) {
            for (int i = 0; i < blockedTagsArray.length(); i++) {
                // Each element must be a string: opt returns the raw element, so a number or JSON
                // null element makes the cast throw ClassCastException, which ends the parse with
                // only the earlier fields filled.
                obj.blockedTags.add((String) blockedTagsArray.opt(i));
            }
        }
        // A missing or non-numeric value reads as 0, which is the same value toJson treats as
        // unset.
        obj.minVersionCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 91));
        obj.excludedKeys = new ArrayList<>();
        JSONArray excludedKeysArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 91));
        if (excludedKeysArray != null) {
            for (int i = 0; i < excludedKeysArray.length(); i++) {
                obj.excludedKeys.add((String) excludedKeysArray.opt(i));
            }
        }
        obj.requiredKeys = new ArrayList<>();
        JSONArray requiredKeysArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 111));
        if (requiredKeysArray != null) {
            for (int i = 0; i < requiredKeysArray.length(); i++) {
                obj.requiredKeys.add((String) requiredKeysArray.opt(i));
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        FilterConfig obj = (FilterConfig) model;
        if (json == null) {
            json = new JSONObject();
        }
        // The lists go straight to JsonUtils.putValue with no emptiness check, unlike the int
        // below.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 157), obj.blockedTags);
        if (obj.minVersionCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 167), obj.minVersionCode);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 130), obj.excludedKeys);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 50), obj.requiredKeys);
        return json;
    }
}
