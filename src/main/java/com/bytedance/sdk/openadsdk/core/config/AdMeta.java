/*
 * Parses an ad's creative description from a nested JSON object into flat fields, checks that the
 * fields a display needs are present, and serializes them back to a JSON string. The constructor
 * reads everything from one inner object, Item holds name/value pairs taken from an array in it,
 * and isValid and toJson read the fields the constructor filled. The constructor never sets rating
 * and extras; they reach toJson output only after setRating and setExtras are called.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMeta {
    private float rating;
    private List<Item> items;
    private String title;
    private String desc;
    private String appName;
    private String packageName;
    private String version;
    private String iconUrl;
    private JSONArray extras;
    private String videoUrl;
    private String targetUrl;
    private String source;
    private JSONObject ext;

    /**
     * Immutable name/value pair. optString returns an empty string for a missing key, so neither
     * field is null after construction.
     */
    public static class Item {
        private final String name;
        private final String value;

        public Item(JSONObject json) {
            this.name = json.optString(Base64Decryptor.decodeString(new byte[]{}, 184));
            this.value = json.optString(Base64Decryptor.decodeString(new byte[]{}, 58));
        }

        /**
         * Static adapter that lets AdMeta.toJson serialize items without calling the private
         * instance method directly.
         */
        public static JSONObject toJson(Item item) {
            return item.toJson();
        }

        /**
         * Each put has its own try, so a failure on one key still lets the other key be written.
         */
        private JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(Base64Decryptor.decodeString(new byte[]{}, 182), value);
            } catch (JSONException e) {
                Logger2.logThrowable(e);
            }
            try {
                json.put(StringDecoder.decryptString(new byte[]{}, 64), name);
            } catch (JSONException e) {
                Logger2.logThrowable(e);
            }
            return json;
        }
    }

    public AdMeta(JSONObject json) {
        try {
            // Every field comes from this inner object. If it is absent, the next line throws, the
            // catch below swallows the error, and all fields, including items, stay null.
            JSONObject data = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 226));
            this.title = data.optString(StringDecoder.decryptString(new byte[]{}, 77));
            this.appName = data.optString(Base64Decryptor.decodeString(new byte[]{}, 72));
            this.desc = data.optString(StringDecoder.decryptString(new byte[]{}, 25));
            ArrayList<Item> itemList = new ArrayList<>();
            this.items = itemList;
            // Each array element becomes one Item, in array order. An element that is not an
            // object yields null and makes the Item constructor throw, which ends parsing there
            // and leaves the later fields unset.
            JSONArray itemArray = data.optJSONArray(StringDecoder.decryptString(new byte[]{}, 60));
            if (itemArray != null) {
                for (int i = 0; i < itemArray.length(); i++) {
                    this.items.add(new Item(itemArray.optJSONObject(i)));
                }
            }
            this.videoUrl = data.optString(Base64Decryptor.decodeString(new byte[]{}, 134));
            String url = data.optString(Base64Decryptor.decodeString(new byte[]{}, 191));
            this.targetUrl = url;
            // Falls back to a second key only when the first is missing or empty, so a non-empty
            // primary value always wins.
            if (TextUtils.isEmpty(url)) {
                this.targetUrl = data.optString(StringDecoder.decryptString(new byte[]{}, 168));
            }
            this.iconUrl = data.optString(StringDecoder.decryptString(new byte[]{}, 164));
            this.packageName = data.optString(Base64Decryptor.decodeString(new byte[]{}, 125));
            this.version = data.optString(StringDecoder.decryptString(new byte[]{}, 54));
            this.source = data.optString(StringDecoder.decryptString(new byte[]{}, 105));
            // ext is kept as a raw object and is null when the key is missing or is not an object.
            this.ext = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 143));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Valid only when title, app name, description, video URL and package name are all non-empty
     * and at least one item was parsed; icon and target URLs are not checked. For example, an ad
     * with every string set but an empty item array returns false.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(this.title)) {
            return false;
        }
        if (TextUtils.isEmpty(this.appName)) {
            return false;
        }
        if (TextUtils.isEmpty(getDesc())) {
            return false;
        }
        List<Item> list = this.items;
        if (list == null || list.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(this.videoUrl)) {
            return false;
        }
        return !TextUtils.isEmpty(this.packageName);
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Each field is written under its own try, so one failing put does not stop the rest, and
     * items are converted through Item.toJson in list order. A null field, such as extras before
     * setExtras is called, adds no key, because JSONObject.put with a null value removes the
     * mapping.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 118), this.title);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 148), this.appName);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 74), this.desc);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 138), this.targetUrl);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        JSONArray array = new JSONArray();
        for (Item item : this.items) {
            array.put(Item.toJson(item));
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 221), array);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 233), this.videoUrl);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 233), this.rating);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 208), this.extras);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 8), this.packageName);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 86), this.version);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 93), this.iconUrl);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 121), this.source);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 48), this.ext);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        return json.toString();
    }

    /**
     * This setter is the only way rating gets a value; until it is called, toJson writes the
     * default 0.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Stored as given and written unchanged by toJson; until this is called, no extras key is
     * emitted.
     */
    public void setExtras(JSONArray array) {
        this.extras = array;
    }
}
