/*
 * Keeps template records in a database table and copies every record it reads or writes into an
 * in-memory LRU map keyed by template id, plus a synchronized set of those ids. getById and
 * queryByKey look in memory before using database rows; getAll always reads the whole table, and
 * all three build TemplateInfo objects row by row and put them into the LRU under a shared lock.
 * save inserts or updates the row and refreshes memory; unless isReplace is set, it also records a
 * CacheMeta and updates the provider's file cache. deleteByKeys removes, for each id, the memory
 * entry, the database row and the file-cache entry. The CacheMeta map that deletion depends on is
 * filled only by the first getAll call or by save.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.model.CacheMeta;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Template cache backed by the database, with an in-memory LRU cache.
 */
public class AdDataCache {
    /**
     * Single shared instance, created lazily by getInstance; volatile so the double-checked lock
     * there publishes a fully built object.
     */
    private static volatile AdDataCache instance;
    
    // Cache configuration
    public static int maxCacheSize = 2000;
    /**
     * Capacity is read from maxCacheSize once, in the constructor, so later changes to that field
     * do not resize this cache; every read and write of it goes through lock.
     */
    private LruCache<String, TemplateInfo> memoryCache;
    /**
     * Ids added next to each memoryCache put, using a synchronized wrapper because the adds happen
     * outside lock.
     */
    private Set<String> cachedKeys;
    /**
     * Guards memoryCache; each critical section is a single get, put or remove.
     */
    private final Object lock = new Object();
    /**
     * Becomes true on the first getAll call, so only that call fills metaCache from the table.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);
    
    // File cache meta data cache
    private volatile ConcurrentHashMap<String, CacheMeta> metaCache;
    
    /**
     * Private, so getInstance is the only way to obtain the cache.
     */
    private AdDataCache() {
        memoryCache = new LruCache<String, TemplateInfo>(maxCacheSize) {
            @Override
            protected int sizeOf(String key, TemplateInfo value) {
                // Each entry weighs one, so the LRU limit counts entries: with the default 2000,
                // the 2001st put evicts the least recently used entry.
                return 1; // Count-based sizing
            }
        };
        cachedKeys = Collections.synchronizedSet(new HashSet<String>());
    }
    
    /**
     * Remove specific item from memory cache
     */
    private void removeFromMemory(String id) {
        // An empty or null id is ignored.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Skips taking the lock when the map is empty; only memory is touched, never the database
        // or file cache.
        if (memoryCache != null && memoryCache.size() > 0) {
            synchronized (lock) {
                memoryCache.remove(id);
            }
        }
    }

    /**
     * Double-checked locking: the outer null check avoids the class lock once the instance exists,
     * and the inner check stops two threads that both saw null from creating two instances.
     */
    public static AdDataCache getInstance() {
        if (instance == null) {
            synchronized (AdDataCache.class) {
                if (instance == null) {
                    instance = new AdDataCache();
                }
            }
        }
        return instance;
    }

    public static String getTableName() {
        StringBuilder sb = new StringBuilder();
        // The name is produced by the decoder on each call, not stored in a field.
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 231));
        return sb.toString();
    }
    
    /**
     * Get template by ID with cache
     */
    public TemplateInfo getById(String id) {
        // Returns null before touching memory when the id is empty or the provider has no
        // database.
        if (TextUtils.isEmpty(id) || CacheDbProvider.getInstance().getDatabase() == null) {
            return null;
        }
        
        // Check memory cache first
        synchronized (lock) {
            // For a non-null String, valueOf returns the same value, so the lookup key is the id
            // exactly as passed.
            String cacheKey = String.valueOf(id);
            TemplateInfo cached = memoryCache.get(cacheKey);
            if (cached != null) {
                return cached;
            }
        }
        
        // Query database
        String[] selectAs = new String[]{
            id
        };
        // Reads rows whose selection matches the id; the lock is released before this query, so
        // other threads can use memory meanwhile.
        Cursor cursor = CacheDbProvider.getInstance().getDatabase().query(
                Base64Decryptor.decodeString(new byte[]{}, 198), null,
                Base64Decryptor.decodeString(new byte[]{}, 195), selectAs, null, null, null);

        if (cursor != null) {
            try {
                // If no row matches, this branch is skipped and the method falls through to return
                // null.
                if (cursor.moveToFirst()) {
                    TemplateInfo info;
                    // Every matching row is cached; the last one is returned
                    do {
                        String groupKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 138)));
                        String templateId = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{},
                                37)));
                        String version = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{},
                                123)));
                        String path = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{},
                                116)));
                        String urls = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{},
                                164)));
                        String keys = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{},
                                45)));
                        // getLong returns a primitive long, which is boxed into the Long.
                        Long expire = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decodeString(
                                new byte[]{113, 57, 117, 57, 48, 97, 51, 50, 117, 50, 81, 116, 76, 72, 115, 61, 10},
                                207)));

                        info = new TemplateInfo()
                                .setGroupKey(groupKey)
                                .setId(templateId)
                                .setVersion(version)
                                .setPath(path)
                                .setUrls(urls)
                                .setKeys(keys)
                                .setExpireTime(expire);

                        // Add to cache
                        synchronized (lock) {
                            // Stored under the templateId column value read from the row, not
                            // under the id argument.
                            memoryCache.put(templateId, info);
                        }
                        cachedKeys.add(templateId);
                    } while (cursor.moveToNext());

                    // With two matching rows A then B, both are cached and B's object is returned.
                    return info;
                }
            } catch (Throwable e) {
                // Any Throwable while reading is logged, the method returns null, and finally
                // still closes the cursor.
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 4),
                        StringDecoder.decryptString(new byte[]{}, 225), e);
            } finally {
                cursor.close();
            }
        }

        return null;
    }
    
    /**
     * Delete file cache data by ID
     */
    public void deleteById(String id) {
        // Only metaCache and the provider's file cache are changed here; the database row and
        // memoryCache are left as they are.
        try {
            // Does nothing until metaCache has been filled by the first getAll or by save, so
            // calls before then leave file-cache entries in place.
            if (metaCache == null || metaCache.isEmpty()) {
                return;
            }
            CacheMeta cacheMeta = metaCache.get(id);
            if (cacheMeta == null) {
                return;
            }
            final String groupKey = cacheMeta.getGroupKey();
            // The file-cache delete needs the group key from the meta; with an empty key the file
            // cache is not touched, but the meta entry is still removed below.
            if (!TextUtils.isEmpty(groupKey) && CacheDbProvider.getInstance().getFileCache() != null) {
                CacheDbProvider.getInstance().getFileCache().delete(groupKey, id);
            }
            metaCache.remove(id);
        } catch (Throwable ignored) {

        }
    }
    
    /**
     * Query templates by key with cache
     */
    public Set<TemplateInfo> queryByKey(String key) {
        // Returns null for an empty key or a missing database; otherwise returns a set, empty when
        // no row matches.
        if (TextUtils.isEmpty(key) || CacheDbProvider.getInstance().getDatabase() == null) {
            return null;
        }

        Set<TemplateInfo> result = new HashSet<>();
        
        String[] selectValue = new String[]{
                key
        };
        Cursor cursor = CacheDbProvider.getInstance().getDatabase().query(
                StringDecoder.decryptString(new byte[]{}, 100), null,
                StringDecoder.decryptString(new byte[]{}, 122), selectValue, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // A row with an empty id is skipped; continue in a do-while jumps to the
                        // moveToNext condition, so the loop still moves on.
                        String id = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 225)));
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        // Check cache first
                        TemplateInfo info;
                        synchronized (lock) {
                            // On a memory hit the cached object is used as is and the row's other
                            // columns are not read.
                            info = memoryCache.get(id);
                        }
                        
                        if (info != null) {
                            result.add(info);
                        } else {
                            // Parse from cursor and cache
                            String version = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 169)));
                            String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 61)));
                            String urls = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 17)));
                            String keys = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 107)));
                            Long expire = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 210)));
                            
                            // The group key comes from the key argument rather than from a column
                            // of the row.
                            info = new TemplateInfo()
                                    .setGroupKey(key)
                                    .setId(id)
                                    .setVersion(version)
                                    .setPath(path)
                                    .setUrls(urls)
                                    .setKeys(keys)
                                    .setExpireTime(expire);
                            
                            result.add(info);
                            
                            // Add to caches
                            synchronized (lock) {
                                memoryCache.put(id, info);
                            }
                            cachedKeys.add(id);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                // An Exception during iteration is swallowed, so the caller gets the rows gathered
                // so far, and the cursor is still closed.
                cursor.close();
            }
        }
        
        return result;
    }
    
    /**
     * Delete multiple templates by keys
     */
    public void deleteByKeys(Set<String> keys) {
        // A null or empty set, or a missing database, makes this a no-op.
        if (keys == null || keys.isEmpty() || CacheDbProvider.getInstance().getDatabase() == null) {
            return;
        }
        String[] keyArray = keys.toArray(new String[keys.size()]);
        if (keyArray.length <= 0) {
            return;
        }
        // For each id, in order: memory entry, database row, then file cache through the metaCache
        // entry.
        for (int i = 0; i < keyArray.length; i++) {

            removeFromMemory(keyArray[i]);

            // An exception from this delete is not caught, so it ends the loop and later ids in
            // the array are left untouched.
            CacheDbProvider.getInstance().getDatabase().delete(
                    Base64Decryptor.decodeString(new byte[]{}, 60),
                    StringDecoder.decryptString(new byte[]{}, 159),
                    new String[]{keyArray[i]});
            // Runs after the row delete and only removes file-cache data when metaCache already
            // has an entry for this id.
            deleteById(keyArray[i]);
        }
    }
    
    /**
     * Get all templates
     */
    public List<TemplateInfo> getAll() {
        // Returns null, not an empty list, when the provider has no database.
        if (CacheDbProvider.getInstance().getDatabase() == null) {
            return null;
        }
        // The flag is set before the query runs, so even if this first query fails, later calls do
        // not fill metaCache.
        boolean isLoaded = loaded.get();
        if (!isLoaded) {
            loaded.set(true);
        }
        
        List<TemplateInfo> result = new ArrayList<>();
        Cursor cursor = CacheDbProvider.getInstance().getDatabase().query(
                StringDecoder.decryptString(new byte[]{}, 54), null, null, null, null, null, null);

        if (cursor != null) {
            try {
                // A new cursor starts before the first row, so moveToNext visits every row,
                // including the first.
                while (cursor.moveToNext()) {
                    String groupKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 206)));
                    String id = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 176)));
                    String version = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 207)));
                    String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 92)));
                    String urls = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 96)));
                    String keys = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 127)));
                    Long expire = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 163)));
                    
                    TemplateInfo info = new TemplateInfo()
                            .setGroupKey(groupKey)
                            .setId(id)
                            .setVersion(version)
                            .setPath(path)
                            .setUrls(urls)
                            .setKeys(keys)
                            .setExpireTime(expire);
                    
                    result.add(info);
                    
                    // Cache it
                    synchronized (lock) {
                        // Every row replaces any existing memory entry with a new object built
                        // from the table.
                        memoryCache.put(id, info);
                    }
                    cachedKeys.add(id);
                    // Only the first load fills the file cache meta data
                    if (!isLoaded && CacheDbProvider.getInstance().getFileCache() != null) {
                        // Created lazily on the first row that needs it; the field is volatile so
                        // other threads see the new map.
                        if (metaCache == null) {
                            metaCache = new ConcurrentHashMap<>();
                        }
                        if (id != null && !metaCache.contains(id)) {
                            // Records group key, id and version so that deleteById can find the
                            // group key later.
                            metaCache.put(id, new CacheMeta(groupKey, id, version));
                        }
                    }
                }
            } catch (Throwable e) {
                    // The error is logged and the rows read before the failure are still returned.
                    Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 106),
                            StringDecoder.decryptString(new byte[]{}, 178), e);
            } finally {
                cursor.close();
            }
        }
        
        return result;
    }
    
    /**
     * Insert or update a template
     */
    public void save(TemplateInfo info, boolean isReplace) {
        // Nothing is written for a null info, a missing database or an empty id.
        if (info == null || CacheDbProvider.getInstance().getDatabase() == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getId())) {
            return;
        }
        
        // Check whether the row already exists
        String[] selectValue7 = new String[]{
                info.getId()
        };
        Cursor cursor = CacheDbProvider.getInstance().getDatabase().query(
                StringDecoder.decryptString(new byte[]{}, 6), null,
                Base64Decryptor.decodeString(new byte[]{}, 239), selectValue7, null, null, null);

        // Whether to update or insert depends on the row count; the first row's stored value is
        // kept in oldpath so the old file-cache entry can be removed later.
        boolean isExist = cursor != null && cursor.getCount() > 0;
        String oldpath = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    oldpath = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 159)));
                }
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
        
        // Prepare values
        ContentValues cv = new ContentValues();
        // The same seven column values are used for both the update and the insert path.
        cv.put(StringDecoder.decryptString(new byte[]{}, 254), info.getGroupKey());
        cv.put(StringDecoder.decryptString(new byte[]{}, 175), info.getId());
        cv.put(StringDecoder.decryptString(new byte[]{}, 118), info.getVersion());
        cv.put(Base64Decryptor.decodeString(new byte[]{}, 143), info.getPath());
        cv.put(Base64Decryptor.decodeString(new byte[]{}, 26), info.getUrls());
        cv.put(StringDecoder.decryptString(new byte[]{}, 67), info.getKeys());
        cv.put(StringDecoder.decryptString(new byte[]{}, 107), info.getExpireTime());

        // Insert or update
        if (isExist) {

            // Updates the rows whose selection matches the id.
            CacheDbProvider.getInstance().getDatabase().update(
                    StringDecoder.decryptString(new byte[]{}, 86),
                    cv,
                    Base64Decryptor.decodeString(new byte[]{}, 224),
                    new String[]{info.getId()});
        } else {
            CacheDbProvider.getInstance().getDatabase().insert(StringDecoder.decryptString(new byte[]{}, 124),
                    cv);
        }
        
        // Update cache
        synchronized (lock) {
            // Memory and cachedKeys are updated after the database call; the result of update or
            // insert is not checked.
            memoryCache.put(info.getId(), info);
        }
        cachedKeys.add(info.getId());
        
        // Update file cache index
        if (isReplace) {
            // With isReplace true, metaCache and the file cache are left unchanged.
            return;
        }
        try {
            if (CacheDbProvider.getInstance().getFileCache() == null) {
                return;
            }
            if (metaCache == null) {
                metaCache = new ConcurrentHashMap<>();
            }
            CacheMeta cacheMeta = new CacheMeta(info.getGroupKey(), info.getId(), info.getVersion());
            metaCache.put(info.getId(), cacheMeta);
            // oldpath is non-null only when a row already existed, so an existing id gets a delete
            // of its old file-cache entry and then an update, while a new id gets only the update.
            if (oldpath != null) {
                CacheDbProvider.getInstance().getFileCache().delete(oldpath, cacheMeta.getId());
            }
            // Errors from the file cache are swallowed; the database and memory changes above
            // remain in place.
            CacheDbProvider.getInstance().getFileCache().update(info.getGroupKey(), cacheMeta);
        } catch (Throwable ignored) {
        }
    }
}
