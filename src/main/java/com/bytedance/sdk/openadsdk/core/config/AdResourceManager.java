/*
 * Parses resource packages from a config JSON object and hands them to WebResourceCache, and
 * separately keeps a static list of packages that is saved to and restored from a KeyValueStore.
 * update clears expired cache entries, reads the enabled flag and, if it is set, parses the
 * package array and refreshes the cache on a background thread. loadFromCache restores the flag
 * and the stored list, while addResource and removeResource rewrite the whole stored array after
 * each change. Each ResourcePackage holds ResourceBundles, which hold ResourceItems, and each
 * level has a JSON constructor and a toJson method.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.util.WebResourceCache;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the resource packages from the config and persists them to a key-value store.
 */
public class AdResourceManager {

    /**
     * Filled only by loadFromCache and addResource and shrunk by removeResource; parseAndNotify
     * never touches it. The copy-on-write list lets getResources2 callers iterate while another
     * thread adds or removes.
     */
    private static final List<ResourcePackage> resourceList = new CopyOnWriteArrayList<>();

    /**
     * Shared flag set by update or loadFromCache and written out by saveEnabled; while false,
     * parseAndNotify returns without parsing.
     */
    public static boolean enabled = false;

    
    /**
     * Entries with a non-object element at some index are skipped, so a missing or empty array
     * still schedules a refresh with an empty list. The list is built on the calling thread and
     * only read inside the task.
     */
    private static void parseAndNotify(JSONObject stringBuilder, final ResourceListener listener) {
        if (!enabled) return;
        final List<ResourcePackage> entries = new ArrayList<>();
        // 使用列表接收
        JSONArray array = stringBuilder.optJSONArray(StringDecoder.decode(new byte[]{}, 182));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                if (jsonObject != null) {
                    ResourcePackage resource = new ResourcePackage(jsonObject);
                    entries.add(resource);
                }
            }
        }
        // The cache refresh and its listener callbacks run on the executor, so they finish after
        // this method returns.
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 127)) {
            @Override
            public void run() {
                WebResourceCache.getInstance().refreshEntries(entries, listener);
            }

        });
    }

    /**
     * A null object changes nothing, not even the flag. The order matters: expired entries are
     * cleared first, then the flag is read with a default of false, so a config without the flag
     * turns parsing off.
     */
    public static void update(JSONObject resObj, ResourceListener listener) {
        if (resObj == null) return;
        WebResourceCache.getInstance().clearExpired(listener);
        enabled = resObj.optBoolean(StringDecoder.decode(new byte[]{}, 191),false);
        parseAndNotify(resObj, listener);
    }

    /**
     * Returns the live shared list rather than a copy, so changes made through add or remove show
     * up to holders of this reference.
     */
    public static List<ResourcePackage> getResources2() {
        return resourceList;
    }

    /**
     * The flag is read before the array, so it keeps its stored value even when the array fails to
     * parse. With the default empty string, new JSONArray throws, the catch swallows it and the
     * list is left unchanged. Parsed packages are appended to whatever the list already holds.
     */
    public static void loadFromCache(KeyValueStore keyValueStore) {
        try {
            enabled = keyValueStore.getBoolean(Base64Decryptor.decode(new byte[]{100, 107, 77, 101, 99, 66, 108, 69, 80, 118,
                    67, 80, 107, 99, 89, 115, 67, 122, 81, 107, 48, 68, 88, 101, 73, 121, 79, 70, 56, 109,
                    76, 78, 105, 65, 61, 61, 10}, 47), false);
            String str = keyValueStore.getString(Base64Decryptor.decode(new byte[]{}, 86), "");
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                if (jsonObject1 != null) {
                    ResourcePackage p = new ResourcePackage(jsonObject1);
                    resourceList.add(p);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void saveEnabled(KeyValueStore keyValueStore) {
        keyValueStore.putBoolean(StringDecoder.decode(new byte[]{}, 154), enabled);
    }

    /**
     * ResourcePackage does not override equals, so only the same instance is removed. The whole
     * remaining list is then serialized and stored, and the class lock keeps that write in step
     * with addResource.
     */
    public static synchronized void removeResource(KeyValueStore keyValueStore, ResourcePackage resource) {
        resourceList.remove(resource);
        JSONArray array = new JSONArray();
        for (ResourcePackage entry : resourceList) {
            array.put(entry.toJson());
        }
        keyValueStore.putString(StringDecoder.decode(new byte[]{}, 231), array.toString());
    }

    /**
     * Appends the package and then stores the full list as a JSON array string, so the stored
     * value always mirrors the list after this call.
     */
    public static synchronized void addResource(KeyValueStore keyValueStore, ResourcePackage resource) {
        resourceList.add(resource);
        JSONArray array = new JSONArray();
        for (ResourcePackage entry : resourceList) {
            array.put(entry.toJson());
        }
        keyValueStore.putString(StringDecoder.decode(new byte[]{}, 81), array.toString());
    }

    /**
     * Callback passed through update to WebResourceCache, which reports packages it adds or
     * removes.
     */
    public interface ResourceListener {

        void onResourceAdded(ResourcePackage resource);

        void onResourceRemoved(ResourcePackage resource);
    }

    public static class ResourcePackage {

        private final String id;
        private final String name;
        private final List<ResourceBundle> resources = new ArrayList<>();

        /**
         * Missing string fields become empty strings through optString, and non-object elements of
         * the bundle array are skipped.
         */
        public ResourcePackage(JSONObject resJson) {
            id = resJson.optString(Base64Decryptor.decode(new byte[]{}, 78));
            name = resJson.optString(StringDecoder.decode(new byte[]{}, 99));
            JSONArray arrayResources = resJson.optJSONArray(Base64Decryptor.decode(new byte[]{}, 5));
            if (arrayResources != null) {
                for (int i = 0; i < arrayResources.length(); i++) {
                    JSONObject itemObj = arrayResources.optJSONObject(i);
                    if (itemObj != null) {
                        resources.add(new ResourceBundle(itemObj));
                    }
                }
            }
        }


        /**
         * A JSONException is logged and the partly filled object is still returned.
         */
        public JSONObject toJson() {
            JSONObject localJson = new JSONObject();
            try {
                localJson.put(StringDecoder.decode(new byte[]{}, 114), id);
                localJson.put(Base64Decryptor.decode(new byte[]{}, 11), name);
                JSONArray arrRes = new JSONArray();
                for (ResourceBundle packageEntry : resources) {
                    arrRes.put(packageEntry.toJson());
                }
                localJson.put(StringDecoder.decode(new byte[]{}, 70), arrRes);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            return localJson;
        }

        public List<ResourceBundle> getResources() {
            return resources;
        }

        /**
         * Returns null when the package has no bundles, which getKey checks before hashing.
         */
        public ResourceBundle getFirstResource() {
            if (resources.isEmpty()) {
                return null;
            }
            return resources.get(0);
        }

        /**
         * With id "p1" and a first bundle named "a", the key is "p1", then the separator, then the
         * hash of "a". With no bundles the key is just "p1".
         */
        public String getKey() {
            String key = this.id;
            if (getFirstResource() != null) {
                key += StringDecoder.decode(new byte[]{}, 90) + HashUtil.hash(getFirstResource().getName());
            }
            return key;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * 资源包
     */
    public static class ResourceBundle {

        private final String id;
        private final String name;
        private final List<AdResourceManager.ResourceItem> items = new ArrayList<>();

        /**
         * As in ResourcePackage, absent fields become empty strings and only object elements of
         * the item array become ResourceItems.
         */
        public ResourceBundle(JSONObject resJson) {
            id = resJson.optString(Base64Decryptor.decode(new byte[]{}, 107));
            name = resJson.optString(StringDecoder.decode(new byte[]{}, 53));
            // 使用列表接收
            JSONArray array = resJson.optJSONArray(StringDecoder.decode(new byte[]{}, 240));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    if (jsonObject != null) {
                        AdResourceManager.ResourceItem item = new AdResourceManager.ResourceItem(jsonObject);
                        items.add(item);
                    }
                }
            }
        }

        public List<AdResourceManager.ResourceItem> getItems() {
            return items;
        }

        /**
         * Serializes id, name and each item through ResourceItem.toJson; on a JSONException it
         * logs and returns what was built.
         */
        public JSONObject toJson() {
            JSONObject localJson = new JSONObject();
            try {
                localJson.put(StringDecoder.decode(new byte[]{}, 232), id);
                localJson.put(Base64Decryptor.decode(new byte[]{}, 88), name);
                JSONArray arrItem = new JSONArray();
                for (AdResourceManager.ResourceItem item : items) {
                    arrItem.put(item.toJson());
                }
                localJson.put(StringDecoder.decode(new byte[]{}, 229), arrItem);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            return localJson;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * 资源项
     */
    public static class ResourceItem {

        private final long timestamp;
        private final String type;
        private final String url;
        private final String md5;
        private final String value;
        private final String extra;

        /**
         * The timestamp defaults to 0 and each string field to an empty string when its key is
         * absent.
         */
        public ResourceItem(JSONObject itemObj) {
            timestamp = itemObj.optLong(Base64Decryptor.decode(new byte[]{}, 254), 0);
            type = itemObj.optString(Base64Decryptor.decode(new byte[]{}, 168));
            url = itemObj.optString(StringDecoder.decode(new byte[]{}, 111));
            md5 = itemObj.optString(Base64Decryptor.decode(new byte[]{}, 112));
            value = itemObj.optString(Base64Decryptor.decode(new byte[]{}, 232));
            extra = itemObj.optString(StringDecoder.decode(new byte[]{}, 24));
        }

        /**
         * All six fields are written, md5 included, so a stored item keeps its checksum.
         */
        public JSONObject toJson() {
            JSONObject localJson = new JSONObject();
            try {
                localJson.put(StringDecoder.decode(new byte[]{}, 221), timestamp);
                localJson.put(StringDecoder.decode(new byte[]{}, 227), type);
                localJson.put(StringDecoder.decode(new byte[]{}, 18), url);
                localJson.put(Base64Decryptor.decode(new byte[]{}, 4), value);
                localJson.put(StringDecoder.decode(new byte[]{}, 91), extra);
                localJson.put(StringDecoder.decode(new byte[]{}, 160), md5);
            } catch (JSONException e) {
                Logger2.logException(e);
            }
            return localJson;
        }

        public String getExtra() {
            return extra;
        }

        public String getValue() {
            return value;
        }
    }
}
