// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.JsonUtils: puts values and models into JSON objects, builds
// arrays from lists and parses models from JSON text (org.json underneath; bad input is skipped, not thrown).
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.JsonModelFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonUtils {
    public JsonUtils() {}

    private static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a NaN/infinite number is left out
        }
    }

    // A model is written as its own JSON; lists element by element; anything else as it is.
    private static Object toJsonValue(Object value) {
        if (value instanceof JsonModel) {
            return ((JsonModel) value).toJson();
        }
        if (value instanceof List) {
            return toJsonArray((List) value);
        }
        return value;
    }

    public static void append(JSONArray array, JSONObject item) {
        if (array != null && item != null) {
            array.put(item);
        }
    }

    public static void putValue(JSONObject json, String key, int value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, long value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, double value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, boolean value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, String value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, CharSequence value) { put(json, key, value == null ? null : value.toString()); }
    public static void putValue(JSONObject json, String key, JSONObject value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, JSONArray value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, List value) { put(json, key, value == null ? null : toJsonArray(value)); }
    public static void putValue(JSONObject json, String key, Object value) { put(json, key, toJsonValue(value)); }
    public static void putValue(JSONObject json, Object key, Object value) { put(json, key == null ? null : key.toString(), toJsonValue(value)); }

    public static void putModel(JSONObject json, String key, boolean value) { put(json, key, value); }
    public static void putModel(JSONObject json, String key, Object model) { put(json, key, toJsonValue(model)); }
    public static void putJsonModel(JSONObject json, String key, Object model) { put(json, key, toJsonValue(model)); }

    public static JSONArray toJsonArray(List list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                array.put(toJsonValue(item));
            }
        }
        return array;
    }

    // The creator's model filled from the JSON text; null when the text is not a JSON object.
    @SuppressWarnings("unchecked")
    public static <T> T parseJson(String text, JsonModelCreator creator) {
        JsonModel model = creator.create();
        return (T) parseInto(model, text);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseJson(String text, JsonModelFactory factory) {
        JsonModel model = factory.createModel();
        return (T) parseInto(model, text);
    }

    private static JsonModel parseInto(JsonModel model, String text) {
        if (model == null || text == null) {
            return null;
        }
        try {
            model.parseJson(new JSONObject(text));
            return model;
        } catch (JSONException e) {
            return null;
        }
    }
}
