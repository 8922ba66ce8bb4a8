/*
 * Reads and writes an InjectionGroup, which holds a name string, an optional flag and a list of
 * InjectionItem models. parseJson builds a new InjectionItem for each array entry and lets it
 * parse its own object. toJson writes the name and the flag only when they are set and always
 * writes the item list.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.InjectionGroup;
import com.kwad.sdk.inject.InjectionItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        InjectionGroup obj = (InjectionGroup) model;
        if (json == null) {
            return;
        }
        obj.name = json.optString(Base64Decryptor.decodeString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(obj.name)) {
            obj.name = "";
        }
        // optBoolean returns false for a missing key, which matches toJson, since that writes the
        // flag only when it is true.
        obj.optional = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 91));
        // The list is replaced rather than cleared, so items from an earlier parse are dropped and
        // the field is not null afterward.
        obj.items = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 37));
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                InjectionItem item = new InjectionItem();
                // optJSONObject returns null for an entry that is not an object. An item is still
                // created and added for it, so the list length always equals the array length.
                item.parseJson(itemsArray.optJSONObject(i));
                obj.items.add(item);
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        InjectionGroup obj = (InjectionGroup) model;
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.name != null && !obj.name.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 116), obj.name);
        }
        if (obj.optional) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 88), obj.optional);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 29), obj.items);
        return json;
    }
}
