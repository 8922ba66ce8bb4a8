/*
 * Keeps cached template records, stored behind a content provider reached through ProviderClient,
 * mirrored in an in-memory LruCache keyed by record key, and tracks a CacheMeta per key that
 * drives DataCache updates and deletions. The read paths (queryAll, getRecord, queryByKey) turn
 * cursor rows into CacheRecord objects and put each one into the LruCache. saveRecord writes the
 * provider first, then the LruCache, and for saves not loaded from the network it also refreshes
 * DataCache. deleteRecords clears each key from the LruCache, the provider and the material map,
 * in that order. Every LruCache access holds the single lock object.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.model.CacheMeta;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.DataCache;
import com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public class ExpressRecordCache {
   /**
    * Volatile so the double-checked locking in getInstance never hands out a partly built
    * instance.
    */
   private static volatile ExpressRecordCache instance;
   /**
    * Created lazily, so it stays null until the first queryAll pass or a saveRecord call with
    * isLoadFromNet false. Volatile so that lazy assignment is seen across threads.
    */
   private volatile ConcurrentHashMap<String, CacheMeta> materialCache;
   /**
    * Read only once, in the constructor. Changing it after getInstance has run does not resize the
    * existing LruCache. Because each entry counts as 1, it is the maximum number of entries, 20 by
    * default.
    */
   public static int cacheSize = 20;
   /**
    * Guards memoryCache, since LruCache calls from several threads are wrapped in this one
    * monitor.
    */
   private final Object lock = new Object();
   private final LruCache<String, CacheRecord> memoryCache;
   /**
    * Becomes true on the first queryAll call. Only a call that saw false seeds materialCache from
    * the provider rows.
    */
   private AtomicBoolean loaded;

   private ExpressRecordCache() {
      this.memoryCache = new LruCache<String, CacheRecord>(cacheSize) {
         @Override
         public int sizeOf(String key, CacheRecord value) {
            // Every entry weighs 1, so eviction counts entries rather than bytes. With the default
            // of 20, the 21st put evicts the least recently used key.
            return this.entrySize(key, value);
         }

         public int entrySize(String key, CacheRecord value) {
            return 1;
         }
      };
      this.loaded = new AtomicBoolean(false);
   }

   /**
    * Does nothing for an empty key or an empty cache. The size check runs outside the lock, so it
    * only avoids needless locking.
    */
   private void removeFromMemory(String key) {
      if (TextUtils.isEmpty(key)) {
      } else if (this.memoryCache.size() <= 0) {
      } else {
         synchronized(this.lock) {
            this.memoryCache.remove(key);
         }
      }
   }

   /**
    * Double-checked locking: the second null check inside the class monitor stops two racing
    * callers from each creating an instance.
    */
   public static ExpressRecordCache getInstance() {
      if (instance == null) {
         synchronized(ExpressRecordCache.class) {
            if (instance == null) {
               instance = new ExpressRecordCache();
            }
         }
      }

      return instance;
   }

   public List<CacheRecord> queryAll() {
      // The previous flag value is captured before the flag is set, so only the call that saw
      // false fills materialCache below.
      boolean b = this.loaded.get();
      this.loaded.set(true);
      ArrayList<CacheRecord> records = new ArrayList<>();
      // No selection or arguments are passed, so the query covers every row the provider returns.
      Cursor cursor = ProviderClient.query(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[] {}, 151), null, null, null, null, null, null);

      try {
         if (cursor != null && cursor.moveToFirst()) {
            do {
               int keyLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 176));
               int keyUrlLoc = cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[] {}, 83));
               int keyImgLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 234));
               int keyExpLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 86));
               int timeLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 33));
               // A row is skipped unless all five required columns exist. The template URL column
               // is optional and gives null when it is absent.
               if (keyLoc != -1 && keyUrlLoc != -1 && keyImgLoc != -1 && timeLoc != -1 && keyExpLoc != -1) {
                  int templUrl = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 157));
                  String tempUrl = null;
                  if (templUrl != -1) {
                     tempUrl = cursor.getString(templUrl);
                  }

                  String key = cursor.getString(keyLoc);
                  String urlKey = cursor.getString(keyUrlLoc);
                  String imgBg = cursor.getString(keyImgLoc);
                  String exp = cursor.getString(keyExpLoc);
                  Long timeMills = cursor.getLong(timeLoc);
                  CacheRecord record = (new CacheRecord()).setKey(key).setUrlKey(urlKey).setImgBg(imgBg).setExp(exp).setTemplateUrl(tempUrl).setTimeMillis(timeMills);
                  records.add(record);
                  // Each row also refreshes the LruCache. With more rows than its capacity,
                  // earlier rows are evicted, while the returned list still holds them all.
                  synchronized(this.lock) {
                     this.memoryCache.put(key, record);
                  }

                  if (!b) {
                     if (this.materialCache == null) {
                        this.materialCache = new ConcurrentHashMap<>();
                     }

                     // An entry already in materialCache is kept, so for a duplicate key the first
                     // row read wins.
                     if (key != null && !this.materialCache.containsKey(key)) {
                        CacheMeta meta = new CacheMeta(tempUrl, key, urlKey);
                        this.materialCache.put(key, meta);
                     }
                  }
               }
            } while(cursor.moveToNext());
         }
      } catch (Throwable e) {
         // On any error the failure is logged and the rows gathered so far are still returned.
         Logger2.logError(StringDecoder.decryptString(new byte[] {}, 134), Base64Decryptor.decodeString(new byte[] {}, 237), e);
      } finally {
         if (cursor != null) {
            cursor.close();
         }

      }

      // Never null. An empty list means no rows, a null cursor or an early failure.
      return records;
   }

   public static String getTableName() {
      StringBuilder sb;
      sb = new StringBuilder(StringDecoder.decryptString(new byte[] {}, 33));
      return sb.toString();
   }

   /**
    * A memory hit counts only if its urlKey matches the requested one (TextUtils.equals treats two
    * nulls as equal). For example, with a cached urlKey "a" and a request for "b", the entry is
    * evicted and null is returned without asking the provider. A later call asking for "b" then
    * misses memory and queries the provider.
    */
   public CacheRecord getRecord(String key, String urlKey) {
      if (TextUtils.isEmpty(key)) {
         return null;
      } else {
         CacheRecord cached;
         synchronized(this.lock) {
            cached = this.memoryCache.get(key);
         }

         if (cached != null) {
            if (!TextUtils.equals(urlKey, cached.getUrlKey())) {
               this.removeFromMemory(key);
               return null;
            } else {
               return cached;
            }
         } else {
            // Queries the provider with a selection bound to the key and urlKey arguments, in that
            // order.
            Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 112), null, Base64Decryptor.decodeString(new byte[] {}, 236), new String[]{key, urlKey}, null, null, null);
            if (cursor == null) {
               return null;
            } else {
               // 遍历所有行，返回最后一行的记录；缺少列时返回 null
               CacheRecord result = null;
               try {
                  if (!cursor.moveToFirst()) {
                     return null;
                  }
                  do {
                     int keyLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 144));
                     int keyUrlLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 5));
                     int keyImgLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 128));
                     int keyExpLoc = cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[] {}, 133));
                     int timeLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 82));
                     // A missing required column returns null at once, even if earlier rows had
                     // already built a result. The finally block still closes the cursor.
                     if (keyLoc == -1 || keyUrlLoc == -1 || keyImgLoc == -1 || timeLoc == -1 || keyExpLoc == -1) {
                        return null;
                     }
                     int tempUrlLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 219));
                     String key1 = cursor.getString(keyLoc);
                     String urlKey1 = cursor.getString(keyUrlLoc);
                     String imgBg = cursor.getString(keyImgLoc);
                     String exp = cursor.getString(keyExpLoc);
                     String tempUrl = null;
                     if (tempUrlLoc != -1) {
                        tempUrl = cursor.getString(tempUrlLoc);
                     }

                     Long timeMills = cursor.getLong(timeLoc);
                     CacheRecord record = (new CacheRecord()).setKey(key1).setUrlKey(urlKey1).setExp(exp).setImgBg(imgBg).setTemplateUrl(tempUrl).setTimeMillis(timeMills);
                     synchronized(this.lock) {
                        this.memoryCache.put(key1, record);
                     }

                     // Each row overwrites result, so the last matching row is returned, and every
                     // row read is also put into the LruCache.
                     result = record;
                  } while(cursor.moveToNext());
               } catch (Throwable e) {
                  Logger2.logError(Base64Decryptor.decodeString(new byte[] {}, 247), StringDecoder.decryptString(new byte[] {}, 83), e);
                  // Any exception makes the lookup return null after logging.
                  return null;
               } finally {
                  if (cursor != null) {
                     cursor.close();
                  }

               }

               return result;
            }
         }
      }
   }

   /**
    * Acts only when the key has a CacheMeta entry. An empty template URL skips the DataCache
    * delete but still drops the entry. A null key makes ConcurrentHashMap.get throw, and the empty
    * catch ends the call quietly.
    */
   public void deleteMaterial(String key) {
      try {
         if (this.materialCache != null) {
            if (this.materialCache.isEmpty()) {
               return;
            }

            CacheMeta meta = this.materialCache.get(key);
            if (meta == null) {
               return;
            }

            String dirs = meta.getTemplateUrl();
            if (!TextUtils.isEmpty(dirs)) {
               DataCache.getInstance().delete(dirs, key, true);
            }

            this.materialCache.remove(key);
         }
      } catch (Throwable e) {
      }

   }

   /**
    * Performs an upsert keyed by record key. A null record or an empty key is ignored with no
    * provider access.
    */
   public void saveRecord(CacheRecord record, boolean isLoadFromNet) {
      if (record != null) {
         if (TextUtils.isEmpty(record.getKey())) {
         } else {
            // Looks up by key alone to decide between update and insert, and to read the
            // previously stored template URL.
            Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 171), null, StringDecoder.decryptString(new byte[] {}, 109), new String[]{record.getKey()}, null, null, null);
            boolean isCacheExist = false;
            if (cursor != null && cursor.getCount() > 0) {
               isCacheExist = true;
            }

            String tempUrl = null;
            if (isCacheExist) {
               try {
                  if (cursor.moveToFirst()) {
                     // The old template URL is captured before the row is overwritten, so its
                     // DataCache entry can be removed further down. Any error here leaves tempUrl
                     // null.
                     tempUrl = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[] {}, 8)));
                  }

                  cursor.close();
               } catch (Throwable e) {
               }
            } else if (cursor != null) {
               cursor.close();
            }

            ContentValues values = new ContentValues();
            values.put(StringDecoder.decryptString(new byte[] {}, 43), record.getKey());
            values.put(Base64Decryptor.decodeString(new byte[] {}, 7), record.getUrlKey());
            values.put(Base64Decryptor.decodeString(new byte[] {}, 0), record.getImgBg());
            values.put(StringDecoder.decryptString(new byte[] {}, 57), record.getTimeMillis());
            values.put(StringDecoder.decryptString(new byte[] {}, 210), record.getTemplateUrl());
            values.put(Base64Decryptor.decodeString(new byte[] {}, 139), record.getExp());
            // An existing key is updated with a selection on that key. Otherwise a new row is
            // inserted with all six values.
            if (isCacheExist) {
               ProviderClient.update(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 0), values, Base64Decryptor.decodeString(new byte[] {}, 120), new String[]{record.getKey()});
            } else {
               ProviderClient.insert(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 115), values);
            }

            // The LruCache is refreshed whatever the value of isLoadFromNet is.
            synchronized(this.lock) {
               this.memoryCache.put(record.getKey(), record);
            }

            // Only for saves not loaded from the network: the meta is replaced, the old template
            // URL's DataCache entry is deleted, then the new one is recorded. Running the delete
            // before the update means that when the old and new URLs are equal, the entry is
            // re-added rather than lost.
            if (!isLoadFromNet) {
               try {
                  if (this.materialCache == null) {
                     this.materialCache = new ConcurrentHashMap<>();
                  }

                  CacheMeta meta = new CacheMeta(record.getTemplateUrl(), record.getKey(), record.getUrlKey());
                  this.materialCache.put(record.getKey(), meta);
                  if (tempUrl != null) {
                     DataCache.getInstance().delete(tempUrl, meta.getKey(), true);
                  }

                  DataCache.getInstance().update(record.getTemplateUrl(), meta, true);
               } catch (Throwable e) {
               }

            }
         }
      }
   }

   /**
    * Returns null for an empty argument, otherwise a set, possibly empty, of records whose rows
    * match the selection bound to orgUrl.
    */
   public Set<CacheRecord> queryByKey(String orgUrl) {
      if (TextUtils.isEmpty(orgUrl)) {
         return null;
      } else {
         HashSet<CacheRecord> records = new HashSet<>();
         Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 35), null, Base64Decryptor.decodeString(new byte[] {}, 160), new String[]{orgUrl}, null, null, null);

         try {
            if (cursor != null && cursor.moveToFirst()) {
               do {
                  int keyLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 40));
                  if (keyLoc != -1) {
                     String key = cursor.getString(keyLoc);
                     if (!TextUtils.isEmpty(key)) {
                        CacheRecord temp;
                        synchronized(this.lock) {
                           temp = this.memoryCache.get(key);
                        }

                        // A record already in memory is reused as is, and no fields are read from
                        // the row.
                        if (temp != null) {
                           records.add(temp);
                        } else {
                           CacheRecord record = new CacheRecord();
                           int urlLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 61));
                           if (urlLoc != -1) {
                              String url = cursor.getString(urlLoc);
                              // A row is built only when this column holds a non-empty value. That
                              // value is stored as exp, and templateUrl is set to the orgUrl
                              // argument rather than read from the row.
                              if (!TextUtils.isEmpty(url)) {
                                 record.setExp(url);
                                 record.setKey(key);
                                 record.setTemplateUrl(orgUrl);
                                 int keyUrlLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 82));
                                 int keyImgLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 170));
                                 int timeLoc = cursor.getColumnIndex(StringDecoder.decryptString(new byte[] {}, 37));
                                 // These columns are optional, and an absent one leaves its field
                                 // unset.
                                 if (keyUrlLoc != -1) {
                                    String urlValue = cursor.getString(keyUrlLoc);
                                    record.setUrlKey(urlValue);
                                 }

                                 if (keyImgLoc != -1) {
                                    String imgBg = cursor.getString(keyImgLoc);
                                    record.setImgBg(imgBg);
                                 }

                                 if (timeLoc != -1) {
                                    Long time = cursor.getLong(timeLoc);
                                    record.setTimeMillis(time);
                                 }

                                 records.add(record);
                                 synchronized(this.lock) {
                                    this.memoryCache.put(key, record);
                                 }
                              }
                           }
                        }
                     }
                  }
               } while(cursor.moveToNext());
            }
         } catch (Throwable e) {
            // Errors are logged, and the records collected before the failure are still returned.
            Logger2.logError(Base64Decryptor.decodeString(new byte[] {}, 50), Base64Decryptor.decodeString(new byte[] {}, 126), e);
         } finally {
            if (cursor != null) {
               cursor.close();
            }

         }

         return records;
      }
   }

   /**
    * For each key it removes the memory entry, deletes the provider rows matching the selection
    * bound to that key, then clears the material entry, which also deletes its DataCache files. A
    * null or empty set does nothing.
    */
   public void deleteRecords(Set<String> keys) {
      if (keys != null && !keys.isEmpty()) {
         String[] keyArray = new String[keys.size()];
         keyArray = keys.toArray(keyArray);
         if (keyArray.length > 0) {
            for(int i = 0; i < keyArray.length; ++i) {
               this.removeFromMemory(keyArray[i]);
               ProviderClient.delete(SdkContext.getContext(), StringDecoder.decryptString(new byte[] {}, 83), StringDecoder.decryptString(new byte[] {}, 223), new String[]{keyArray[i]});
               this.deleteMaterial(keyArray[i]);
            }

         }
      }
   }

}
