/*
 * Holds ad metadata read from a JSON object: an id, valid and enabled flags, a name, description
 * and url, a raw items array, an integer type, and nested GeoInfo and SizeInfo. fromJson fills an
 * instance with org.json opt getters, so missing keys become defaults rather than errors, and
 * toJson writes the fields into a new object. The nested classes follow the same fromJson and
 * toJson pattern and return null from fromJson on null input, which leaves geo or size null.
 * isAvailable is true only when type is 2 and enabled is set.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.Logger2;

public class AdMeta2 {
    private String id;
    private boolean valid;
    private boolean enabled;
    private String name;
    private String description;
    private String url;
    /**
     * Kept as the parsed JSONArray and handed to getItems and toJson as is; it is null when the
     * key is missing.
     */
    private JSONArray items;
    private GeoInfo geo;
    private SizeInfo size;

    /**
     * type has no getter and is read only by isAvailable and toJson.
     */
    private int type;

    public static AdMeta2 fromJson(JSONObject json) {
        // Null input returns null rather than an empty instance, so callers must check the result.
        if (json == null) return null;
        AdMeta2 meta = new AdMeta2();
        meta.id = json.optString(StringDecoder.decryptString(new byte[]{}, 28));
        // Both flags read as false when the key is absent.
        meta.valid = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 6), false);
        meta.enabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 28), false);

        meta.name = json.optString(StringDecoder.decryptString(new byte[]{}, 249));
        meta.description = json.optString(Base64Decryptor.decodeString(new byte[]{}, 74));
        meta.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 25));
        meta.items = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 119));
        // A missing type reads as 0, which makes isAvailable false.
        meta.type = json.optInt(StringDecoder.decryptString(new byte[]{}, 142));

        // A missing nested object gives a null geo or size.
        meta.geo = GeoInfo.fromJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 101)));
        meta.size = SizeInfo.fromJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 198)));
        return meta;
    }


    public SizeInfo getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public JSONArray getItems() {
        return items;
    }

    public GeoInfo getGeo() {
        return geo;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAvailable() {
        // For example, type 2 with enabled true gives true, while type 2 with enabled false, or
        // type 1 with enabled true, gives false; the valid flag is not consulted.
        return type == 2 && enabled;
    }

    public String getDescription() {
        return description;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // One try covers every put, so a JSONException stops the remaining puts, yet the partly
        // filled object is still returned; with org.json, putting a null value such as a missing
        // items array removes that key instead of storing it.
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 53), id);
            json.put(StringDecoder.decryptString(new byte[]{}, 135), valid);
            json.put(StringDecoder.decryptString(new byte[]{}, 63), enabled);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 21), name);
            json.put(StringDecoder.decryptString(new byte[]{}, 244), description);
            json.put(StringDecoder.decryptString(new byte[]{}, 147), url);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 137), items);
            json.put(StringDecoder.decryptString(new byte[]{}, 221), type);
            // geo and size are written only when present, so a parse and write round trip keeps
            // them absent.
            if (geo != null) json.put(Base64Decryptor.decodeString(new byte[]{}, 115), geo.toJson());
            if (size != null) json.put(StringDecoder.decryptString(new byte[]{}, 95), size.toJson());
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return json;
    }

    public static class SizeInfo {
        public int width;
        public int height;

        public static SizeInfo fromJson(JSONObject json) {
            if (json == null) return null;
            SizeInfo info = new SizeInfo();
            // A missing width or height reads as 0.
            info.width = json.optInt(StringDecoder.decryptString(new byte[]{}, 160));
            info.height = json.optInt(StringDecoder.decryptString(new byte[]{}, 170));
            return info;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(Base64Decryptor.decodeString(new byte[]{}, 137), width);
                json.put(StringDecoder.decryptString(new byte[]{}, 230), height);
            } catch (JSONException ignored) {
            }
            return json;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class GeoInfo {

        public double longitude;
        public double latitude;
        public String address;
        public String city;

        public static GeoInfo fromJson(JSONObject json) {
            if (json == null) return null;
            GeoInfo info = new GeoInfo();
            info.city = json.optString(StringDecoder.decryptString(new byte[]{}, 49));
            info.address = json.optString(Base64Decryptor.decodeString(new byte[]{}, 27));
            // A missing coordinate reads as NaN, and Android's JSONObject.put rejects NaN with a
            // JSONException, so toJson then drops that coordinate and every put after it.
            info.latitude = json.optDouble(StringDecoder.decryptString(new byte[]{}, 1));
            info.longitude = json.optDouble(StringDecoder.decryptString(new byte[]{}, 70));
            return info;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decryptString(new byte[]{}, 204), city);
                json.put(StringDecoder.decryptString(new byte[]{}, 82), address);
                json.put(StringDecoder.decryptString(new byte[]{}, 93), latitude);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 134), longitude);
            } catch (JSONException ignored) {
            }
            return json;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }
    }
}
