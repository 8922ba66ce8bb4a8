/*
 * Reads and writes an ObjectInjection against a JSONObject: two text fields, a required flag, a
 * key string, a nested group and a nested child ObjectInjection. readFields fills the flat fields,
 * then builds a fresh InjectionGroup and child and lets each parse its own sub-object through
 * parseJson. writeFields adds the flat fields only when non-empty or true and passes group and
 * child to JsonUtils.putModel. Keys come from StringDecoder and Base64Decryptor calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.ObjectInjection;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ContentInfoJsonAdapter implements JsonParser2 {
    @Override
    public void fromJson(JsonModel jsonModel, JSONObject json) {
        readFields((ObjectInjection) jsonModel, json);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ObjectInjection) jsonModel, json);
    }

    private static void readFields(ObjectInjection objectInjection, JSONObject json) {
        if (json != null) {
            objectInjection.rootClass = json.optString(StringDecoder.decryptString(new byte[]{}, 29));
            if (JSONObject.NULL.toString().equals(objectInjection.rootClass)) {
                objectInjection.rootClass = "";
            }
            objectInjection.rootField = json.optString(Base64Decryptor.decodeString(new byte[]{}, 119));
            if (JSONObject.NULL.toString().equals(objectInjection.rootField)) {
                objectInjection.rootField = "";
            }
            // optBoolean yields false when the key is missing, which matches the writer storing
            // only true.
            objectInjection.required = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 174));
            objectInjection.key = json.optString(Base64Decryptor.decodeString(new byte[]{}, 113));
            if (JSONObject.NULL.toString().equals(objectInjection.key)) {
                objectInjection.key = "";
            }
            // group and child are replaced with new objects on every read, dropping what they held
            // before, even when the json has no sub-object for them; parseJson then receives what
            // optJSONObject returned, which is null for a missing key.
            objectInjection.group = new ObjectInjection.InjectionGroup();
            objectInjection.group.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 113)));
            objectInjection.child = new ObjectInjection();
            objectInjection.child.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 74)));
        }
    }

    private static JSONObject writeFields(ObjectInjection objectInjection, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (objectInjection.rootClass != null && !objectInjection.rootClass.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 62), objectInjection.rootClass);
        }
        if (objectInjection.rootField != null && !objectInjection.rootField.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 59), objectInjection.rootField);
        }
        // Only true is written; false is left out and reads back as false through optBoolean's
        // default.
        if (objectInjection.required) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 96), objectInjection.required);
        }
        if (objectInjection.key != null) {
            if (!objectInjection.key.equals("")) {
                JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 25), objectInjection.key);
            }
        }
        // Unlike the flat fields above, group and child are passed to putModel whatever their
        // state.
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 187), objectInjection.group);
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 121), objectInjection.child);
        return json;
    }
}
