/*
 * Singleton that keeps a map of cached video entries keyed by file name, persists that map as a
 * JSON array in CacheStore and reconciles the video directory with it. scheduleUpdate flattens
 * items out of a config JSON and, 20 seconds later on the shared handler, applyEntries merges them
 * under the lock. Still under the lock it evicts expired entries and any beyond the configured
 * maximum count, starts downloads for missing files, saves the map and deletes the evicted files.
 * After unlocking it removes directory files the map no longer names. pendingNames marks in-flight
 * downloads so a name is not requested twice, and the download callbacks clear it under the same
 * lock.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoPreloadRequest;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.ComponentClient;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.FileDownloader;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.manager.ConfigManager;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheManager {
    /**
     * Keyed by CacheEntry file name, so a later entry with the same name replaces the earlier one.
     */
    private Map<String, CacheEntry> entries;
    private ReentrantLock lock;
    /**
     * Names of files whose download has started but not yet called back.
     */
    private Set<String> pendingNames;

    /**
     * First removes every expired entry from the map. It then trims the remaining entries down to
     * the configured maximum count, returning everything removed so the caller can delete those
     * files.
     */
    private Map<String, CacheEntry> collectStaleEntries() {
        Map<String, CacheEntry> m = new HashMap<>();
        List<CacheEntry> all = new ArrayList<>();
        Iterator<Map.Entry<String, CacheEntry>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CacheEntry> entry = it.next();
            CacheEntry e = entry.getValue();
            if (e.isExpired()) {
                m.put(entry.getKey(), entry.getValue());
                it.remove();
            } else {
                all.add(entry.getValue());
            }
        }
        int max = com.bytedance.sdk.openadsdk.core.SdkContext.getInstance().getMaxVideoCacheCount();
        // Expired entries are already gone, so this equals all.size(); for example a maximum of 3
        // with 5 live entries gives delSize 2.
        int delSize = entries.size() - max;
        if (delSize > 0) {
            // Orders entries by last access time, largest first; equal access times fall back to
            // file modification time, smallest first. The first delSize entries in this order are
            // evicted.
            Collections.sort(all, new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry o1, CacheEntry o2) {
                    return compareEntries(o1, o2);
                }

                public int compareEntries(CacheEntry first, CacheEntry second) {
                    long k1 = first.getLastAccessTime();
                    long k2 = second.getLastAccessTime();
                    long result = k2 - k1;
                    if (result == 0) {
                        String path = VideoCacheManager.getVideoDir();
                        long k12 = first.getLastModified(path);
                        long k22 = second.getLastModified(path);
                        return Long.compare(k12, k22);
                    }
                    return Long.compare(k2, k1);
                }
            });
            for (int i = 0; i < delSize; i++) {
                CacheEntry entry2 = all.get(i);
                entries.remove(entry2.getFileName());
                m.put(entry2.getFileName(), entry2);
            }
        }
        return m;
    }

    private void deleteStaleFiles(Map<String, CacheEntry> delMap) {
        for (String delName : delMap.keySet()) {
            CacheEntry entry = delMap.get(delName);
            entry.deleteFile(VideoCacheManager.getVideoDir());
        }
    }

    /**
     * Flattens a two-level structure: for each object in the root's outer array, every element of
     * its inner array is appended in order. Non-object rules and rules without an inner array are
     * skipped, and a missing outer array yields an empty array, never null.
     */
    private JSONArray collectPreloadItems(JSONObject root) {
        JSONArray transferRules = root.optJSONArray(Base64Decryptor.decodeString(new byte[0], 91));
        JSONArray collectedItems = new JSONArray();
        if (transferRules == null) {
            return collectedItems;
        }
        for (int i = 0; i < transferRules.length(); i++) {
            JSONObject rule = transferRules.optJSONObject(i);
            if (rule != null) {
                JSONArray items = rule.optJSONArray(StringDecoder.decryptString(new byte[0], 233));
                if (items != null) {
                    for (int j = 0; j < items.length(); j++) {
                        collectedItems.put(items.opt(j));
                    }
                }
            }
        }
        return collectedItems;
    }

    /**
     * Rewrites the whole map as one JSON array under a single CacheStore key, replacing whatever
     * was stored before.
     */
    private void persistEntries() {
        JSONArray jsonArray = new JSONArray();
        for (String key : entries.keySet()) {
            CacheEntry entry = entries.get(key);
            if (entry != null) {
                jsonArray.put(entry.toJson());
            }
        }
        String cacheString = jsonArray.toString();
        com.bytedance.sdk.openadsdk.core.CacheStore.getInstance().putString(Base64Decryptor.decodeString(new byte[0], 207), cacheString);
    }

    private ComponentClient getDownloader() {
        return com.bytedance.sdk.openadsdk.core.manager.ConfigManager.getInstance().getClient();
    }

    /**
     * Restores the map saved by persistEntries. Any parse failure is swallowed, leaving only the
     * entries read before it.
     */
    private CacheManager() {
        this.lock = new ReentrantLock();
        this.pendingNames = new HashSet();
        this.entries = new HashMap();
        String cacheString = com.bytedance.sdk.openadsdk.core.CacheStore.getInstance().getString(StringDecoder.decryptString(new byte[0], 163), "");
        if (TextUtils.isEmpty(cacheString)) {
            return;
        }
        try {
            JSONArray jsonArr = new JSONArray(cacheString);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject cacheJson = jsonArr.optJSONObject(i);
                addEntry(cacheJson);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Null objects are ignored, and entries whose name would resolve outside the video directory
     * are dropped rather than stored.
     */
    private void addEntry(JSONObject cacheJson) {
        if (cacheJson != null) {
            CacheEntry entry = new CacheEntry(cacheJson);
            if (!isInCacheDir(entry.getFileName())) {
                return;
            }
            entries.put(entry.getFileName(), entry);
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. For a base of
     * /v, the name "a.mp4" gives /v/a.mp4 and passes, while "../b" gives /b and fails. The length
     * check rejects names that resolve to the directory itself, and an empty name is accepted.
     */
    private static boolean isInCacheDir(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return true;
        }
        try {
            String basePath = VideoCacheManager.getVideoDir();
            String base = new File(basePath, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            String target = new File(basePath, fileName).getCanonicalPath();
            return target.startsWith(base) && target.length() > base.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does
     * once, on the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static CacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns without posting anything when no items were found; otherwise the merge runs on the
     * handler after a 20000 ms delay.
     */
    public void scheduleUpdate(JSONObject root) {
        final JSONArray items = collectPreloadItems(root);
        if (items == null || items.length() == 0) {
            return;
        }
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CacheManager.this.applyEntries(items);
            }
        }, 20000L);
    }

    /**
     * The order matters: eviction precedes the download pass so evicted entries are not fetched,
     * and persisting afterwards keeps them out of the saved map. deleteExtraFiles runs after the
     * lock is released, using the missing-file count from the download pass.
     */
    private void applyEntries(JSONArray items) {
        int downSize;
        try {
            this.lock.lock();
            int len = items.length();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = items.optJSONObject(i);
                addEntry(jsonObject);
            }
            Map<String, CacheEntry> delMap = collectStaleEntries();
            downSize = downloadMissingFiles();
            persistEntries();
            deleteStaleFiles(delMap);
        } finally {
            this.lock.unlock();
        }
        deleteExtraFiles(downSize);
    }

    // Starts downloads for entries without a cached file; returns how many files are missing.
    private int downloadMissingFiles() {
        int downSize = 0;
        for (String key : entries.keySet()) {
            CacheEntry entry = entries.get(key);
            final VideoPreloadRequest task = createDownloadTask(entry);
            if (task == null) {
                continue;
            }
            String path = task.getCacheDir();
            String name = task.getFileName();
            final String url = task.getUrl();
            final File cacheFile = new File(path, name);
            // A zero-length file counts as missing, so an empty file left by an interrupted
            // download is fetched again.
            if (!cacheFile.exists() || cacheFile.length() <= 0) {
                downSize++;
                // A name still pending is counted as missing but not requested a second time.
                if (this.pendingNames.contains(name)) {
                    Logger2.info(StringDecoder.decryptString(new byte[0], 207), Base64Decryptor.decodeString(new byte[0], 108) + name + StringDecoder.decryptString(new byte[0], 216));
                } else {
                    this.pendingNames.add(name);
                    downloadFile(url, path, name);
                }
            }
        }
        return downSize;
    }

    /**
     * Scans the directory only when it holds more files than the maximum minus the files still to
     * arrive. For example, a maximum of 10 with 3 missing triggers at 8 or more files. Any file
     * whose name, without its extension, is not a map key is deleted. listFiles returns null when
     * the directory is unreadable or absent, and nothing is deleted then.
     */
    private void deleteExtraFiles(int downSize) {
        File cacheDir = new File(VideoCacheManager.getVideoDir());
        File[] list = cacheDir.listFiles();
        int max = com.bytedance.sdk.openadsdk.core.SdkContext.getInstance().getMaxVideoCacheCount();
        if (list != null && list.length > max - downSize) {
            for (int i = 0; i < list.length; i++) {
                String name = getNameWithoutExtension(list[i]);
                if (!this.entries.containsKey(name) && list[i].exists()) {
                    list[i].delete();
                    Logger2.warn(Base64Decryptor.decodeString(new byte[0], 59), StringDecoder.decryptString(new byte[0], 76) + name);
                }
            }
        }
    }

    /**
     * Cuts at the last occurrence of the separator string; a name without it is returned whole.
     */
    private String getNameWithoutExtension(File file) {
        String fileName = file.getName();
        int lastDotIndex = fileName.lastIndexOf(Base64Decryptor.decodeString(new byte[0], 192));
        if (lastDotIndex != -1) {
            return fileName.substring(0, lastDotIndex);
        }
        return fileName;
    }

    /**
     * Both callbacks release the name, so a failed download can be retried by a later applyEntries
     * pass.
     */
    private void downloadFile(final String url, String path, final String fileName) {
        FileDownloader downloader = getDownloader().newPreloader();
        downloader.setUrl(url);
        downloader.initCacheFiles(path, fileName);
        downloader.download(new DownloadCallback() {
            @Override
            public void onResponse(BaseRequest request, AdRequestInfo requestInfo) {
                CacheManager.this.releaseName(fileName);
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                Logger2.warn(Base64Decryptor.decodeString(new byte[0], 138), Base64Decryptor.decodeString(new byte[0], 57) + url + StringDecoder.decryptString(new byte[0], 187) + e);
                CacheManager.this.releaseName(fileName);
            }
        });
    }

    /**
     * Takes the same lock as applyEntries, so the set is never changed while downloadMissingFiles
     * is iterating over it.
     */
    private void releaseName(String fileName) {
        try {
            this.lock.lock();
            this.pendingNames.remove(fileName);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns null only for a null entry. An empty file name is replaced by a digest of the URL,
     * and the video directory serves as both the cache and the storage directory.
     */
    private VideoPreloadRequest createDownloadTask(CacheEntry entry) {
        if (entry == null) {
            return null;
        }
        String fileName = entry.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = HashUtil.digest(entry.getUrl());
        }
        VideoModel request = new VideoModel();
        request.setUrl(entry.getUrl());
        request.setFileKey(fileName);
        request.setPreloadSize(0);
        VideoPreloadRequest task = new VideoPreloadRequest(VideoCacheManager.getVideoDir(), request, request, 0, 0);
        task.setStorageDir(VideoCacheManager.getVideoDir());
        return task;
    }
}
