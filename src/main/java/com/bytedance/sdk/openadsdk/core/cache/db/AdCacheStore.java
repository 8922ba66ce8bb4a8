/*
 * Persists cached ads in one static key-value store, keeping under each prefixed key a string set
 * whose members are CacheEntry records serialized as JSON. Each operation reads the whole set for
 * a key, copies it into a fresh CopyOnWriteArraySet, filters or rewrites entries, and writes the
 * whole set back. Lookups go through pick, which drops unavailable, excluded or too-old entries
 * and then chooses one by the query's pick mode. CacheEntry handles the JSON round trip and
 * decides expiry and availability.
 */
package com.bytedance.sdk.openadsdk.core.cache.db;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告缓存存储，底层是kv组件
 */
public class AdCacheStore implements CacheBackend {

    /**
     * Static, so every AdCacheStore instance reads and writes the same underlying store.
     */
    private final static KeyValueStore store = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 152));

    private String buildKey(String key) {

        // A null or empty key is swapped for a fixed fallback, so all such calls share a single
        // set.
        if (TextUtils.isEmpty(key)) {
            key = StringDecoder.decryptString(new byte[]{}, 240);
        }

        return StringDecoder.decryptString(new byte[]{}, 150).concat(String.valueOf(key));
    }

    @Override
    public void disable(String key) {

        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        // The empty set is passed as the default, so a key with nothing stored leaves the copy
        // empty.
        set.addAll(store.getStringSet(buildKey(key), set));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String item : set) {

            CacheEntry entry = CacheEntry.fromJson(item);

            // Every entry under the key is rewritten with the flag false; isAvailable counts an
            // entry as usable only while this flag is false.
            entry.enabled = false;

            result.add(entry.toString());
        }

        store.putStringSet(buildKey(key), result);
    }

    @Override
    public void put(String key, CacheStorage.CacheResult result, boolean enabled, long totalSize, CacheStorage.CacheQuery query) {

        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        // With a non-positive maximum nothing is stored and the existing set is left unchanged.
        if (query.maxCount() <= 0) return;

        long oldTime = 0;

        String oldKey = null;

        // 达到数量上限时，先移除创建时间最大的一条
        if (query.maxCount() > 0 && set.size() >= query.maxCount()) {

            // For example, with a maximum of 3 and entries created at 100, 200 and 300, the entry
            // at 300 is removed and the new one added, keeping the size at 3.
            for (String item : set) {

                CacheEntry entry = CacheEntry.fromJson(item);

                // The null check makes the first entry the initial candidate even when its
                // createTime is 0; later entries replace it only with a strictly larger time.
                if (oldKey == null || oldTime < entry.createTime) {
                    oldTime = entry.createTime;
                    oldKey = item;
                }
            }

            set.remove(oldKey);
        }

        // The totalSize argument is stored as the entry's priority, which HIGHEST_PRIORITY lookups
        // compare.
        CacheEntry entry = new CacheEntry(result.content, result.createTime, result.expireTime, enabled, result.tag, totalSize);

        // Set members are whole JSON strings, so an entry identical in every field to an existing
        // one does not add a second member.
        set.add(entry.toString());
        store.putStringSet(buildKey(key), set);
    }

    @Override
    public CacheStorage.CacheResult get(String key, CacheStorage.CacheQuery query, long lastCleanTime) {
        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        // Passes no exclusion list, so entries are filtered by tag only in getExcluding.
        return pick(set, query, lastCleanTime, null);
    }

    @Override
    public CacheStorage.CacheResult getExcluding(String key, CacheStorage.CacheQuery query,
                                                 long lastCleanTime, List<String> excludeTags) {
        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        return pick(set, query, lastCleanTime, excludeTags);
    }

    /**
     * An entry survives only if it is available, its tag is not excluded, and, when lastCleanTime
     * is positive, it was created at or after that time; with lastCleanTime 500, an entry created
     * at 400 is skipped and one at 600 kept.
     */
    private CacheStorage.CacheResult pick(CopyOnWriteArraySet<String> set, CacheStorage.CacheQuery query,
                                          long lastCleanTime, List<String> excludeTags) {

        CacheEntry result = null;

        for (String item : set) {

            final CacheEntry entry = CacheEntry.fromJson(item);

            if (!entry.isAvailable(query)) {
                continue;
            }

            if (excludeTags != null && entry.tag != null && excludeTags.contains(entry.tag)) {
                continue;
            }

            if (lastCleanTime > 0 && entry.createTime < lastCleanTime) {
                continue;
            }

            switch (query.pickMode()) {
                case NEWEST: {

                    // Strict comparison keeps the first entry seen among those sharing the newest
                    // createTime.
                    if (result == null || result.createTime < entry.createTime) {
                        result = entry;
                    }
                    break;
                }
                case HIGHEST_PRIORITY: {

                    // Keeps the entry with the largest priority; ties keep the first one seen in
                    // set order.
                    if (result == null || result.priority < entry.priority) {
                        result = entry;
                    }
                    break;
                }
                default: {
                    // 其他模式直接返回第一条可用缓存
                    return new CacheStorage.CacheResult(
                            entry.content,
                            entry.createTime,
                            entry.expireTime,
                            entry.tag
                    );
                }
            }

        }

        // Returns null when no entry passes the filters; the result carries content, times and tag
        // but not the flag or priority.
        return result != null ? new CacheStorage.CacheResult(
                result.content,
                result.createTime,
                result.expireTime,
                result.tag
        ) : null;
    }

    @Override
    public void remove(String key) {
        // Drops the whole set for the key, not single entries.
        store.remove(buildKey(key));
    }

    @Override
    public void clear(CacheStorage.CacheQuery query) {
        // The query is not consulted; every key in the store is wiped.
        store.clear();
    }

    @Override
    public void removeInvalid(String key, CacheStorage.CacheQuery query) {

        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String item : set) {

            CacheEntry entry = CacheEntry.fromJson(item);

            // Keeps only unexpired entries, reserializing them through toString.
            if (!entry.isExpired(query)) {
                result.add(entry.toString());
            }
        }

        store.putStringSet(buildKey(key), result);
    }

    @Override
    public void removeByTag(String key, String tag) {

        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String item : set) {

            CacheEntry entry = CacheEntry.fromJson(item);

            // Non-matching entries keep their original string; TextUtils.equals also treats two
            // null tags as equal.
            if (!TextUtils.equals(entry.tag, tag)) {
                result.add(item);
            }
        }

        store.putStringSet(buildKey(key), result);
    }

    @Override
    public void setEnabledByTag(String key, String tag, boolean enabled) {

        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        set.addAll(store.getStringSet(buildKey(key), set));

        CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();

        for (String item : set) {

            CacheEntry entry = CacheEntry.fromJson(item);

            // Only matching entries are rebuilt with the new flag; others are written back
            // unchanged.
            if (TextUtils.equals(entry.tag, tag)) {
                entry.enabled = enabled;
                result.add(entry.toString());
            } else {
                result.add(item);
            }
        }

        store.putStringSet(buildKey(key), result);
    }

    /**
     * One cached record with its timing, availability flag, content, type, tag and priority,
     * stored as a JSON string.
     */
    public static class CacheEntry {

        //缓存的创建时间
        public long createTime;

        //过期时间，毫秒
        public long expireTime;

        //为true时该缓存不可取用
        public boolean enabled;

        //缓存内容
        public String content;

        //缓存类型，默认为7010
        public int type;

        //缓存标签，用于按标签清除或设置状态
        public String tag;

        //优先级，取值大的优先
        public long priority;

        public CacheEntry(String content, long createTime, long expireTime, boolean enabled, String tag, long priority) {
            // Defaults the type to 7010, the only type isExpired accepts when the query requires
            // the default type.
            this(content, createTime, expireTime, enabled, tag, priority, 7010);
        }

        public CacheEntry(String content, long createTime, long expireTime, boolean enabled, String tag, long priority, int type) {
            this.createTime = createTime;
            this.expireTime = expireTime;
            this.enabled = enabled;
            this.content = content;
            this.tag = tag;
            this.priority = priority;
            this.type = type;
        }

        public static CacheEntry fromJson(String json) {

            long createTime = 0;
            long expireTime = 0;
            // If the JSON does not parse, these defaults stand: empty content and createTime 0, so
            // isExpired reports the entry as expired and removeInvalid drops it.
            boolean enabled = true;
            String content = "";
            int type = 0;
            String tag = "";
            long priority = 0;

            try {

                JSONObject jsonObject = new JSONObject(json);

                createTime = jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 57), 0);
                expireTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 142), 0);
                // A parsed record with no flag key reads false, whereas an unparseable record
                // keeps the default of true.
                enabled = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 194), false);
                content = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 22), "");
                type = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 58), 0);
                tag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 51), "");
                priority = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 228), 0);
            } catch (JSONException e) {
                //Do nothing
            }

            return new CacheEntry(content, createTime, expireTime, enabled, tag, priority, type);
        }

        public boolean isExpired(CacheStorage.CacheQuery query) {
            // expireTime is an absolute time in milliseconds, so an entry with expireTime 0 is
            // always expired.
            if (System.currentTimeMillis() > expireTime) return true;

            if (TextUtils.isEmpty(content)) return true;

            return query.requiresDefaultType() && 7010 != type;
        }

        public boolean isAvailable(CacheStorage.CacheQuery query) {
            // Usable only when not expired and the flag is false, matching the field comment that
            // true blocks use.
            return !(isExpired(query)) && !(enabled);
        }

        @Override
        public String toString() {

            JSONObject json = new JSONObject();

            try {

                // A JSONException leaves a partly filled object, which is still returned as a
                // string.
                json.put(Base64Decryptor.decodeString(new byte[]{}, 189), createTime);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 251), expireTime);
                json.put(StringDecoder.decryptString(new byte[]{}, 21), enabled);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 158), content);
                json.put(StringDecoder.decryptString(new byte[]{}, 15), type);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 128), tag);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 224), priority);

            } catch (JSONException e) {
                //Do nothing
            }

            return json.toString();
        }
    }
}
