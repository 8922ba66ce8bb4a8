/*
 * Stores cache entries, each keyed by a string with a time value, in a single table whose four
 * columns come from getColumnTypes. insert first asks exists whether the key is already stored and
 * stops if so. Otherwise it writes the row through BaseTable and then runs a follow-up SQL
 * statement built around the table name. exists counts the rows matched by a decoded selection
 * with the key as its only argument.
 */
package com.bytedance.cache.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.diagnostics.core.database.model.CacheEntry;
import com.bytedance.diagnostics.DebugLog;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

public class PageTable extends BaseTable<CacheEntry> {
  public PageTable() {
    super(Base64Decryptor.decodeString(new byte[] {}, 31));
  }

  @Override
  public void insert(SQLiteDatabase sqLiteDatabase, CacheEntry pageCacheData) {
    if (pageCacheData == null) {
      return;
    }
    // Skipping keys that are already stored keeps one row per key. A null or empty key is never
    // reported as existing, so it goes on to the insert.
    if (exists(sqLiteDatabase, pageCacheData.key)) {
      return;
    }
    super.insert(sqLiteDatabase, pageCacheData);
    // Follow-up statement on the table after a new row is stored.
    try {
      sqLiteDatabase.execSQL(
          new StringBuilder(StringDecoder.decryptString(new byte[] {}, 184))
              .append(tableName)
              .append(StringDecoder.decryptString(new byte[] {}, 21))
              .append(tableName)
              .append(Base64Decryptor.decodeString(new byte[] {}, 41))
              .toString());
    } catch (Exception e) {
      DebugLog.logError(e);
    }
  }

  public boolean exists(SQLiteDatabase sqLiteDatabase, String str) {
    if (sqLiteDatabase == null || TextUtils.isEmpty(str)) {
      return false;
    }
    // The count stays 0 if the query throws, so a failed lookup reads as absent and the caller
    // goes on to insert.
    int i = 0;
    try {
      Cursor query =
          sqLiteDatabase.query(
              tableName,
              null,
              StringDecoder.decryptString(new byte[] {}, 180),
              new String[] {str},
              null,
              null,
              null);
      i = query.getCount();
      query.close();
    } catch (Exception e) {
      DebugLog.logError(e);
    }
    if (i > 0) {
      return true;
    }
    return false;
  }

  @Override
  public HashMap<String, String> getColumnTypes() {
    // Four columns are declared while toContentValues fills only two, so the other two get
    // whatever their column definitions give them.
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put(
        StringDecoder.decryptString(new byte[] {}, 127),
        StringDecoder.decryptString(new byte[] {}, 255));
    hashMap.put(
        Base64Decryptor.decodeString(new byte[] {}, 178),
        Base64Decryptor.decodeString(new byte[] {}, 83));
    hashMap.put(
        Base64Decryptor.decodeString(new byte[] {}, 162),
        Base64Decryptor.decodeString(new byte[] {}, 42));
    hashMap.put(
        StringDecoder.decryptString(new byte[] {}, 128),
        Base64Decryptor.decodeString(new byte[] {}, 168));
    return hashMap;
  }

  @Override
  public ContentValues toContentValues(CacheEntry pageCacheData) {
    ContentValues contentValues = new ContentValues();
    // The time is boxed to Long so ContentValues stores it as an integer value.
    contentValues.put(Base64Decryptor.decodeString(new byte[] {}, 242), pageCacheData.key);
    contentValues.put(
        Base64Decryptor.decodeString(new byte[] {}, 25),
        Long.valueOf(pageCacheData.time));
    return contentValues;
  }
}
