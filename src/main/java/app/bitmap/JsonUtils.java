/*
 * Static helpers that read an int or a string from a JSONObject, returning the caller's default
 * when the key is absent or its value cannot be converted.
 */
package app.bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * When the key is present but getInt cannot convert its value, the exception is printed and
     * defaultValue is returned.
     */
    public static int getIntOrDefault(JSONObject object, String key, int defaultValue) {
        if (object.has(key)) {
            try {
                return object.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static String getStringOrDefault(JSONObject object, String key, String defaultValue) {
        if (object.has(key)) {
            try {
                return object.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
