/*
 * Stores template entries in AdDataCache and keeps their number bounded. saveTemplate checks its
 * input and queues the work on ImageExecutor, which reaches the synchronized saveEntryInternal. An
 * entry missing its name or version is completed from JSON fetched at its URL with a GetRequest
 * built from the CacheDbProvider config; otherwise it is written directly. Every write stamps the
 * current time as access time and then calls trimCache. A flag accepted by
 * TemplateStore.matchesTemplate, or ResourceLoader reporting not loaded in the save methods,
 * triggers a TemplateCache refresh. saveEntryWithCallback takes the same path but reports the
 * outcome through ResultCallback.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.image.ImageExecutor;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.template.model.TemplateParams;
import com.bytedance.sdk.component.adexpress.cache.config.CacheConfig;
import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class CacheManager {
    /**
     * Lazily created singleton, volatile so the double-checked locking in getInstance gives other
     * threads a fully constructed object.
     */
    private static volatile CacheManager instance;
    /**
     * Reset to false after each trim that reaches the delete step.
     */
    private AtomicBoolean cleanupRunning = new AtomicBoolean(false);
    /**
     * Private so instances come only from getInstance.
     */
    private CacheManager() {

    }

    /**
     * Runs the GET in the calling thread with a request from the current cache config and parses
     * the body as JSON. It returns null when there is no config, when the response is missing,
     * unsuccessful or has no body, or when the body is not valid JSON; a parse error is logged.
     */
    private JSONObject fetchJson(String url) {
        CacheConfig config = CacheDbProvider.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        GetRequest request = config.newRequest();
        request.setUrl(url);
        AdRequestInfo response = request.execute();
        if (response != null) {
            try {
                if (!response.isSuccess() || response.getBody() == null) {
                    return null;
                }
                return new JSONObject(response.getBody());
            } catch (Exception e) {
                Logger2.e(e);
            }
        }
        return null;
    }
    /**
     * Static bridge used by the runnable in saveTemplate to reach the private synchronized
     * saveEntryInternal.
     */
    public static void saveEntry(CacheManager manager, String id, String url, String version, String name, String flag, String appId) {
        manager.saveEntryInternal(id, url, version, name, flag, appId);
    }
    /**
     * Returns what AdDataCache holds under t without touching access times;
     * ResourceLoader.loadEntries stamps them.
     */
    public Set<TemplateInfo> getEntries(String t) {
        return AdDataCache.getInstance().queryByKey(t);
    }
    // Drops the least recently accessed entries once the stored count exceeds the limit.
    private void trimCache() {
        // With no config the limit is unknown, so nothing is trimmed.
        if (CacheDbProvider.getInstance().getConfig() == null) {
            return;
        }
        int maxCount = CacheDbProvider.getInstance().getConfig().getMaxCount();
        // A zero or negative configured limit falls back to 100 entries.
        if (maxCount <= 0) {
            maxCount = 100;
        }
        final List<TemplateInfo> allEntries = AdDataCache.getInstance().getAll();
        // Trimming starts only when the count is strictly above the limit, so 100 entries with a
        // limit of 100 are left alone.
        if (allEntries == null || allEntries.isEmpty() || maxCount >= allEntries.size()) {
            if (allEntries != null) {
                allEntries.size();
            }
            return;
        }

        // The TreeMap keyed by access time iterates oldest first. Entries with equal access times
        // share one key, so only the last of them put here can be selected.
        TreeMap<Long, TemplateInfo> sortedEntries = new TreeMap<>();
        for (TemplateInfo entry : allEntries) {
            sortedEntries.put(entry.getAccessTime(), entry);
        }
        Set<String> deleteKeys = new HashSet<>();
        int removeGoal = maxCount;
        // Cuts down to three quarters of the limit, not just to the limit. With 120 entries and a
        // limit of 100, removeCount is (int)(120 - 75.0) = 45.
        int removeCount = (int) (allEntries.size() - removeGoal * 0.75f);
        int index = 0;
        // Every map entry is visited, but ids are collected only from the first removeCount, the
        // oldest.
        for (Map.Entry<Long, TemplateInfo> item : sortedEntries.entrySet()) {
            if (item != null && index < removeCount) {
                index++;
                item.getKey().longValue();
                TemplateInfo entryVal = item.getValue();
                if (entryVal != null) {
                    deleteKeys.add(entryVal.getId());
                }
            }
        }
        // Deletion is one batch after selection; a failure is swallowed inside deleteEntries.
        deleteEntries(deleteKeys);
        this.cleanupRunning.set(false);
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }
    public TemplateInfo getEntry(String key) {
        // Null or empty keys are rejected before the cache lookup.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return AdDataCache.getInstance().getById(key);
    }
    /**
     * Same request and parsing as fetchJson, but every null return is preceded by
     * callback.onFailure, so a caller seeing null must not report again. A successful parse does
     * not call onSuccess; the caller does that after storing.
     */
    private JSONObject fetchJsonWithCallback(String url, ResultCallback callback) {
        if (CacheDbProvider.getInstance().getConfig() == null) {
            callback.onFailure();
            return null;
        }
        GetRequest request = CacheDbProvider.getInstance().getConfig().newRequest();
        request.setUrl(url);
        AdRequestInfo response = request.execute();
        if (response != null) {
            try {
                if (!response.isSuccess() || response.getBody() == null) {
                    callback.onFailure();
                    return null;
                }
                return new JSONObject(response.getBody());
            } catch (Exception e) {
                Logger2.e(e);
                callback.onFailure();
                return null;
            }
        }
        callback.onFailure();
        return null;
    }
    /**
     * Parameter order differs from saveEntryInternal, with appId first. The entry is written with
     * the save flag false, then the cache is trimmed.
     */
    private void insertEntry(String appId, String id, String version, String url, String name, String flag) {
        final TemplateInfo info = new TemplateInfo()
                .setAppId(appId)
                .setId(id)
                .setVersion(version)
                .setUrl(url)
                .setName(name)
                .setFlag(flag)
                .setAccessTime(System.currentTimeMillis());
        AdDataCache.getInstance().save(info, false);
        trimCache();
    }
    /**
     * Validates on the caller's thread, then queues the store on ImageExecutor, so it returns
     * before anything is written. A null params, or an empty params.id, logs a warning and stores
     * nothing.
     */
    public void saveTemplate(TemplateParams params, String key) {
        if (params == null) {
            Logger2.w(Base64Decryptor.decrypt(new byte[]{}, 79), StringDecoder.decryptString(new byte[]{}, 90));
            return;
        }
        final String name = params.id;
        final String version = params.url;
        final String flag = params.version;
        String extra = params.name;
        final String url = params.flag;
        String defaultKey = CacheDbProvider.getInstance().getConfig() != null
                ? CacheDbProvider.getInstance().getConfig().getAppId() : "";
        // A null or empty key is replaced by the config's app id, or by an empty string when there
        // is no config.
        if (TextUtils.isEmpty(key)) {
            key = defaultKey;
        }
        if (TextUtils.isEmpty(name)) {
            Logger2.w(StringDecoder.decryptString(new byte[]{}, 232), Base64Decryptor.decrypt(new byte[]{}, 129));
            return;
        }
        // Copied into a final local because key is reassigned above and the anonymous runnable can
        // capture only effectively final variables.
        final String appId = key;
        ImageExecutor.execute(new NamedRunnable(Base64Decryptor.decrypt(new byte[]{}, 32)) {
            @Override
            public void run() {
                CacheManager.saveEntry(CacheManager.this, name,  version,  flag, extra, url, appId);
            }
        }, 10);
    }

    /**
     * Synchronized so concurrent saves do not interleave the existence check with the write. An
     * existing entry is overwritten only when name and version are both present, and otherwise
     * left as is. A new entry with both present is inserted directly; one missing either is
     * completed from the JSON at url.
     */
    private synchronized void saveEntryInternal(String id, String url, String version, String name, String flag, String appId) {
        if (getEntry(id) != null) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(version)) {
                return;
            }
            insertEntry(appId, id, version, url, name, flag);
        } else if (TextUtils.isEmpty(name)) {
            saveEntryFromJson(url, appId, id);
        } else if (TextUtils.isEmpty(version)) {
            saveEntryFromJson(url, appId, id);
        } else {
            insertEntry(appId, id, version, url, name, flag);
        }
        // Reached after every branch except the early return for an existing entry lacking name or
        // version.
        boolean metaValid = TemplateStore.matchesTemplate(flag);
        if (!ResourceLoader.isEnabled() || metaValid) {
            TemplateCache.getInstance().doRefresh(true);
        }
    }
    /**
     * Stores an entry only when the fetched JSON yields non-empty version, flag and name; the
     * fetch url is kept as the entry's url. An empty url, a failed fetch or any empty field stores
     * nothing and reports nothing.
     */
    private void saveEntryFromJson(String url, String appId, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final JSONObject jsonObject = fetchJson(url);
        if (jsonObject != null) {
            String version = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 45));
            String flag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 192));
            String name = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 47));
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(flag) || TextUtils.isEmpty(name)) {
                return;
            }
            final TemplateInfo info = new TemplateInfo()
                    .setAppId(appId)
                    .setId(id)
                    .setVersion(version)
                    .setUrl(url)
                    .setName(name)
                    .setFlag(flag)
                    .setAccessTime(System.currentTimeMillis());
            AdDataCache.getInstance().save(info, false);
            trimCache();
            boolean metaValid = TemplateStore.matchesTemplate(flag);
            if (metaValid) {
                info.setFlag(flag);
                TemplateCache.getInstance().doRefresh(true);
            }
        }
    }

    /**
     * Each path through saveEntryWithCallback calls exactly one of these.
     */
    public interface ResultCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Any Throwable from the batch delete is caught and dropped, so trimming never passes a
     * storage failure up to the saver.
     */
    public void deleteEntries(Set<String> keys) {
        try {
            AdDataCache.getInstance().deleteByKeys(keys);
        } catch (Throwable e) {
            e.getMessage();
        }
    }
    /**
     * Same branching as saveEntryInternal. A direct insert, or an existing entry left unchanged,
     * reports onSuccess here; the JSON path reports on its own. Callbacks run while this object's
     * lock is held.
     */
    public synchronized void saveEntryWithCallback(String id, String url, String version, String name, String flag, String appId, ResultCallback callback) {
        if (getEntry(id) != null) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(version)) {
                callback.onSuccess();
                return;
            }
            insertEntry(appId, id, version, url, name, flag);
            callback.onSuccess();
        } else if (TextUtils.isEmpty(name)) {
            saveEntryFromJsonWithCallback(url, appId, id, callback);
        } else if (TextUtils.isEmpty(version)) {
            saveEntryFromJsonWithCallback(url, appId, id, callback);
        } else {
            insertEntry(appId, id, version, url, name, flag);
            callback.onSuccess();
        }
        // The refresh check runs after the callback has already fired.
        boolean metaValid = TemplateStore.matchesTemplate(flag);
        if (!ResourceLoader.isEnabled() || metaValid) {
            TemplateCache.getInstance().doRefresh(true);
        }
    }
    /**
     * Like saveEntryFromJson, but it also fails when CacheDbProvider has no database or the id is
     * empty. It reports onSuccess only after the save and the trim.
     */
    private void saveEntryFromJsonWithCallback(String url, String appId, String id, ResultCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure();
            return;
        }
        final JSONObject jsonObject = fetchJsonWithCallback(url, callback);
        if (jsonObject != null) {
            String version = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 159));
            String flag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 170));
            String name = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 135));
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(flag) || TextUtils.isEmpty(name)) {
                callback.onFailure();
                return;
            }
            final TemplateInfo info = new TemplateInfo()
                    .setAppId(appId)
                    .setId(id)
                    .setVersion(version)
                    .setUrl(url)
                    .setName(name)
                    .setFlag(flag)
                    .setAccessTime(System.currentTimeMillis());

            // The write is refused when CacheDbProvider has no database.
            if (info == null || CacheDbProvider.getInstance().getDatabase() == null) {
                callback.onFailure();
                return;
            }
            if (TextUtils.isEmpty(info.getId())) {
                callback.onFailure();
                return;
            }
            AdDataCache.getInstance().save(info, false);
            trimCache();
            boolean metaValid = TemplateStore.matchesTemplate(flag);
            if (metaValid) {
                info.setFlag(flag);
                TemplateCache.getInstance().doRefresh(true);
            }
            callback.onSuccess();
        }
    }
}
