/*
 * Wraps one private SharedPreferences file held in a static field, so init must run before any
 * other method or each access throws NullPointerException. Scalar values are stored under a key
 * joined from owner and suffix by StringBuilderHelper.joinKey. String sets and JSON maps are
 * stored under owner alone. Scalar writes and removals use commit, which writes synchronously,
 * while string sets, maps and clearAll use apply, which returns before the data reaches disk. Maps
 * are kept as JSON text: putMap serialises a Map, and getNestedMap parses a two-level object back
 * into maps of strings with parseStringMap.
 */
package app.bitmap;

import android.content.Context;
import android.content.SharedPreferences;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Prefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the first call opens the file; later calls, even with another Context, keep the
        // existing instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decryptString(new byte[]{}, 194), Context.MODE_PRIVATE);
        }
    }

    private static String buildKey(String owner, String suffix) {
        return StringBuilderHelper.joinKey(owner, suffix);
    }

    public static void putBoolean4(String owner, String suffix, boolean value) {
        // commit blocks until the value is written, and its boolean result is not passed back to
        // the caller.
        prefs.edit().putBoolean(buildKey(owner, suffix), value).commit();
    }

    public static void putInt4(String owner, String suffix, int value) {
        prefs.edit().putInt(buildKey(owner, suffix), value).commit();
    }

    public static void putString4(String owner, String suffix, String value) {
        prefs.edit().putString(buildKey(owner, suffix), value).commit();
    }

    public static void putStringSet2(String owner, Set<String> value) {
        // Stored under owner with no suffix, so it shares the key space with putMap and
        // getNestedMap.
        prefs.edit().putStringSet(owner, value).apply();
    }

    public static boolean getBoolean(String owner, String suffix, boolean defaultValue) {
        return prefs.getBoolean(buildKey(owner, suffix), defaultValue);
    }

    public static int getInt(String owner, String suffix, int defaultValue) {
        return prefs.getInt(buildKey(owner, suffix), defaultValue);
    }

    public static String getString(String owner, String suffix, String defaultValue) {
        return prefs.getString(buildKey(owner, suffix), defaultValue);
    }

    public static Set<String> getStringSet(String owner, Set<String> defaultValue) {
        // Under the SharedPreferences contract the returned set must not be modified; copy it
        // before changing it.
        return prefs.getStringSet(owner, defaultValue);
    }

    public static void putLong4(String owner, String suffix, long value) {
        prefs.edit().putLong(buildKey(owner, suffix), value).commit();
    }

    public static void putFloat4(String owner, String suffix, float value) {
        prefs.edit().putFloat(buildKey(owner, suffix), value).commit();
    }

    public static long getLong(String owner, String suffix, long defaultValue) {
        return prefs.getLong(buildKey(owner, suffix), defaultValue);
    }

    public static float getFloat(String owner, String suffix, float defaultValue) {
        return prefs.getFloat(buildKey(owner, suffix), defaultValue);
    }

    public static boolean contains(String owner, String suffix) {
        return prefs.contains(buildKey(owner, suffix));
    }

    public static void remove4(String owner, String suffix) {
        prefs.edit().remove(buildKey(owner, suffix)).commit();
    }

    public static void clearAll() {
        // Removes every key in the file, including keys written for every owner, and returns
        // before the change is persisted.
        prefs.edit().clear().apply();
    }

    /**
     * Copies each top-level key of a JSON object into a map, reading every value with getString,
     * which turns numbers and booleans into text. For example, {"a":1,"b":true} gives a→"1" and
     * b→"true". Malformed JSON is printed, and the result holds whatever was copied before the
     * failure, often an empty map.
     */
    public static HashMap<String, String> parseStringMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = obj.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static HashMap<String, HashMap<String, String>> getNestedMap(String owner) {
        // A missing key reads as the empty default, so both an absent and an empty value return
        // null rather than an empty map.
        String rawJson = prefs.getString(owner, "");
        if (rawJson.length() <= 0) {
            return null;
        }

        HashMap<String, HashMap<String, String>> outerMap = new HashMap<>();
        try {
            JSONObject root = new JSONObject(rawJson);
            Iterator<String> outerKeys = root.keys();
            while (outerKeys.hasNext()) {
                String outerKey = outerKeys.next();
                // getString returns a nested object as its JSON text, which parseStringMap parses
                // again, so {"u":{"x":"1"}} becomes u→{x→"1"}. A value that is not object text
                // gives that key an empty map, because parseStringMap catches its own error.
                String innerJson = root.getString(outerKey);
                HashMap<String, String> innerMap = parseStringMap(innerJson);
                outerMap.put(outerKey, innerMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outerMap;
    }

    public static <K, V> void putMap(String owner, Map<K, V> map) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // Android's JSONObject(Map) needs non-null String keys. On failure the error is
            // printed and nothing is put, but apply still runs with an empty edit.
            JSONObject json = new JSONObject(map);
            editor.putString(owner, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }
}
