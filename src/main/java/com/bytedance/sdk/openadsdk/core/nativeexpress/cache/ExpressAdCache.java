/*
 * Caches material text as CacheRecord entries in the ExpressRecordCache singleton, keyed by a key
 * plus sub-key and stamped with a time. preload queues handlePreload on TaskExecutor.
 * handlePreload either stores inline data directly or fetches the url through download. Each store
 * then calls trimRecords, which deletes the oldest records once the count passes the configured
 * limit. getCachedContent reads a record back and refreshes its timestamp through touchRecord, so
 * entries that are read stay out of the oldest group longer.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.GetRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.core.network.ConfigManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdCache {

    /**
     * Created lazily by getInstance; volatile makes a fully constructed instance visible to other
     * threads.
     */
    private static volatile ExpressAdCache instance;

    /**
     * Saves with the false flag that download also uses, whereas touchRecord passes true; every
     * save is followed by a trim.
     */
    private void saveRecord(String url, String subKey, String source, String data, String key) {
        CacheRecord record = new CacheRecord();
        record.setUrl(url)
                .setSource(source)
                .setData(data)
                .setSubKey(subKey)
                .setKey(key)
                .setTimestamp(Long.valueOf(System.currentTimeMillis()));
        ExpressRecordCache.getInstance().saveRecord(record, false);
        trimRecords();
    }

    // Evicts the oldest records once the cache grows past its configured limit.
    private void trimRecords() {
        // A zero or negative setting falls back to 100 records.
        int maxRecords = SdkContext.getSettings().getMaxCacheCount();
        if (maxRecords <= 0) {
            maxRecords = 100;
        }

        List<CacheRecord> allRecords = ExpressRecordCache.getInstance().queryAll();
        // Nothing is trimmed while the store is empty or holds no more records than the limit.
        if (allRecords == null || allRecords.isEmpty() || maxRecords >= allRecords.size()) {
            if (allRecords != null) {
                allRecords.size();
            }
            return;
        }

        // Deletes down to three quarters of the limit rather than to the limit itself, so the next
        // trim waits until the count passes the limit again; e.g. limit 100 and 120 records gives
        // (int)(120 - 75.0) = 45 deletions.
        int deleteCount = (int) (allRecords.size() - maxRecords * 0.75f);
        if (deleteCount <= 0) {
            return;
        }

        // The TreeMap orders records with the oldest first; records sharing a timestamp replace
        // each other here, so only one of them can be picked per trim.
        TreeMap<Long, CacheRecord> sortedByTime = new TreeMap<>();
        for (CacheRecord record : allRecords) {
            Long timestamp = record.getTimestamp();
            sortedByTime.put(timestamp, record);
        }

        Set<String> keysToDelete = new HashSet<>();
        int deleted = 0;
        // Collects the keys of the first deleteCount entries in ascending time; the loop runs on
        // but adds nothing after that.
        for (Map.Entry<Long, CacheRecord> entry : sortedByTime.entrySet()) {
            if (entry != null && deleted < deleteCount) {
                deleted++;
                CacheRecord record = entry.getValue();
                if (record != null) {
                    keysToDelete.add(record.getKey());
                }
            }
        }
        deleteRecords(keysToDelete);
    }

    /**
     * If a record already exists for key and subKey, it is overwritten only when both new data and
     * subKey are non-empty, and nothing is downloaded. Otherwise empty data triggers a download
     * and non-empty data is saved directly.
     */
    private void handlePreload(String key, String url, String subKey, String data, String source) {
        if (findRecord(key, subKey) != null) {
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(subKey)) {
                saveRecord(url, subKey, source, data, key);
            }
            return;
        }
        // Without inline data the content has to be fetched from the url first.
        if (TextUtils.isEmpty(data)) {
            download(url, key, subKey, source, null);
            return;
        }
        saveRecord(url, subKey, source, data, key);
    }

    /**
     * Needs url, key and subKey to be non-empty, or it returns without a request. Only a
     * successful response with a non-empty body is stored, followed by a trim. Failures,
     * unsuccessful responses and empty bodies store nothing.
     */
    private void download(
            final String url,
            final String key,
            final String subKey,
            final String source,
            final ExpressAdCache.Callback2 onResponse
    ) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(subKey)) {
            return;
        }

        GetRequest request = ConfigManager.getInstance().getNetClient().newFetcher();
        request.setUrl(url);
        request.enqueue(new DownloadCallback() {
            @Override
            public void onFailure(BaseRequest request, IOException throwable) {
                if (onResponse != null) {
                    throwable.getMessage();
                }
            }

            @Override
            public void onResponse(BaseRequest request, AdRequestInfo response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    String body = response.getBody();
                    if (TextUtils.isEmpty(body)) {
                        return;
                    }
                    // The save and trim run inside the network callback, not on the thread that
                    // called download.
                    CacheRecord record = new CacheRecord()
                            .setKey(key)
                            .setSubKey(subKey)
                            .setUrl(url)
                            .setSource(source)
                            .setData(body)
                            .setTimestamp(Long.valueOf(System.currentTimeMillis()));
                    ExpressRecordCache.getInstance().saveRecord(record, false);
                    trimRecords();
                    if (onResponse != null) {
                        try {
                            new JSONObject(body);
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from creating separate instances.
     */
    public static ExpressAdCache getInstance() {
        if (instance == null) {
            synchronized (ExpressAdCache.class) {
                if (instance == null) {
                    instance = new ExpressAdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when info is null or its name is empty, and logs the empty-name case. key must
     * be non-null because key.equals is called on it. The record key is key, then a StringDecoder
     * string, then the name.
     */
    public void preload(AdMaterialInfo info, String source, String key) {
        if (info == null) {
            return;
        }

        String name = info.getName();
        if (TextUtils.isEmpty(name)) {
            Logger2.printLog(Base64Decryptor.decodeString(new byte[]{}, 192), StringDecoder.decryptString(new byte[]{}, 81));
            return;
        }

        final String returnType = StringBuilderHelper.newBuilder(key).append(StringDecoder.decryptString(new byte[]{}, 214)).append(name).toString();
        final String urlText = info.getUrl();
        final String cacheKey = info.getContent();
        final String appScene = info.getType();
        // The SDK default source replaces an empty source only when key equals one particular
        // value; any other key keeps the empty source.
        final String resolvedSource = TextUtils.isEmpty(source) && key.equals(Base64Decryptor.decodeString(new byte[]{}, 60))
                ? AdSdkManager.getInstance().getDefaultSource()
                : source;

        TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 210)) {
            @Override
            public void run() {
                // Arguments are positional: info.getContent() becomes the sub-key and
                // info.getType() the inline data.
                ExpressAdCache.this.handlePreload(returnType, urlText, cacheKey, appScene, resolvedSource);
            }
        }, 10);
    }

    /**
     * An empty value gives null, not an empty set.
     */
    public Set<CacheRecord> queryRecords(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return ExpressRecordCache.getInstance().queryByKey(value);
    }

    /**
     * Builds the lookup key from s, a decoded string and key. Returns null when no record matches
     * or when either lookup part is empty. A hit has its timestamp refreshed before its content is
     * returned.
     */
    public String getCachedContent(String s, String key, String returnType) {
        StringBuilder builder = StringBuilderHelper.newBuilder(s);
        CacheRecord record = findRecord(StringBuilderHelper.appendDecoded(new byte[]{15}, 90, builder, key), returnType);
        if (record == null) {
            return null;
        }

        touchRecord(record);
        return record.getContent();
    }

    /**
     * Both parts must be non-empty, or the store is not queried.
     */
    private CacheRecord findRecord(String key, String returnType) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(returnType)) {
            return null;
        }
        return ExpressRecordCache.getInstance().getRecord(key, returnType);
    }

    /**
     * The new time is set on the in-memory record at once, but it is persisted with flag true only
     * later, on TaskExecutor.
     */
    private void touchRecord(CacheRecord record) {
        record.setTimestamp(Long.valueOf(System.currentTimeMillis()));
        TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 206)) {
            @Override
            public void run() {
                ExpressRecordCache.getInstance().saveRecord(record, true);
            }
        }, 10);
    }

    /**
     * Any Throwable from the store is caught and dropped, so a failed delete leaves the records in
     * place and the caller is not told.
     */
    public void deleteRecords(Set<String> keys) {
        try {
            ExpressRecordCache.getInstance().deleteRecords(keys);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    public interface Callback2 {
    }
}
