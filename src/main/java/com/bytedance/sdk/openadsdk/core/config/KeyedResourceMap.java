/*
 * Builds a map from the keyed child objects of one nested JSON object and keeps only children that
 * pass ResourceItem.isValid. The static getters look up the map through AdModel.getAdExtra and
 * return "" or 0 when the model, the map or the key is missing. writeTo serializes the entries
 * back into a JSON object through ResourceItem.toJson.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyedResourceMap {

    /**
     * Keys are the child names from the source JSON. Only items that passed isValid are stored.
     */
    public Map<String, ResourceItem> entries = new HashMap<>();

    public KeyedResourceMap(JSONObject object) {
        // A null object throws NullPointerException inside this try. The exception is logged, and
        // entries stays empty.
        try {
            JSONObject dataArray = object.optJSONObject(StringDecoder.decode(new byte[]{}, 204));
            if(dataArray != null){
                Iterator<String> it = dataArray.keys();
                while (it.hasNext()){
                    String elementKey = it.next();
                    // A child that is not an object gives null here. The ResourceItem then keeps
                    // its defaults, a null value with type 0, fails isValid and is skipped.
                    JSONObject element = dataArray.optJSONObject(elementKey);
                    ResourceItem item = new ResourceItem(element);
                    if (item.isValid()) {
                        entries.put(elementKey, item);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    /**
     * Returns "" both for a missing holder or key and for a stored item whose extra was absent,
     * since optString gives "".
     */
    public static String getExtra(AdModel ad, String key) {
        KeyedResourceMap holder = getHolder(ad);
        if (holder == null) return "";
        ResourceItem item = holder.entries.get(key);
        return item == null ? "" : item.extra;
    }

    public static String getValue(AdModel ad, String key) {
        KeyedResourceMap holder = getHolder(ad);
        if (holder == null) return "";
        ResourceItem item = holder.entries.get(key);
        return item == null ? "" : item.value;
    }

    public static String getLabel(AdModel ad, String key) {
        KeyedResourceMap holder = getHolder(ad);
        if (holder == null) return "";
        ResourceItem item = holder.entries.get(key);
        return item == null ? "" : item.label;
    }

    public static int getResourceType(AdModel ad, String key) {
        KeyedResourceMap holder = getHolder(ad);
        if (holder == null) return 0;
        ResourceItem item = holder.entries.get(key);
        return item == null ? 0 : item.type;
    }

    public void writeTo(JSONObject json) {
        try {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, ResourceItem> item : entries.entrySet()) {
                obj.put(item.getKey(), item.getValue().toJson());
            }
            // Any existing value under this key in json is replaced. A failure is logged, and json
            // may then lack the entry.
            json.put(Base64Decryptor.decrypt(new byte[]{}, 113), obj);
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    private static KeyedResourceMap getHolder(AdModel ad) {
        if (ad == null) return null;
        return ad.getAdExtra();
    }

    public static boolean hasValue(AdModel ad, String key) {
        KeyedResourceMap holder = getHolder(ad);
        if (holder == null) return false;
        if(!holder.entries.containsKey(key))
            return false;
        // A type-3 item is stored on the strength of its extra, so it can be present yet have an
        // empty value. In that case this returns false.
        return !TextUtils.isEmpty(getValue(ad, key));
    }

    public static class ResourceItem {
        public int type;

        public String value;
        public String label;
        public String extra;

        public ResourceItem(JSONObject obj) {
            try {
                // Fields that are absent keep optInt's 0 and optString's "". A null obj leaves
                // them at their Java defaults, and the exception is logged.
                type = obj.optInt(StringDecoder.decode(new byte[]{}, 192));
                value = obj.optString(Base64Decryptor.decrypt(new byte[]{}, 158));
                label = obj.optString(StringDecoder.decode(new byte[]{}, 211));
                extra = obj.optString(StringDecoder.decode(new byte[]{}, 131));
            } catch (Exception e) {
                Logger2.logError(e);
            }
        }

        public boolean isValid() {
            // Type 3 is judged by extra instead of value. For example, type 3 with value "x" and
            // an empty extra is invalid.
            if(3 == type) return !TextUtils.isEmpty(extra);
            return !TextUtils.isEmpty(value);
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, 109), type);
                obj.put(StringDecoder.decode(new byte[]{}, 76), value);
                obj.put(Base64Decryptor.decrypt(new byte[]{}, 154), label);
                obj.put(Base64Decryptor.decrypt(new byte[]{}, 6), extra);
            } catch (JSONException e) {
                // Rethrows as an unchecked exception instead of logging, unlike the constructors
                // and writeTo.
                throw new RuntimeException(e);
            }
            return obj;
        }
    }
}
