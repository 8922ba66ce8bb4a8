/*
 * Generic base for SQLite tables. Each subclass supplies a table name, a map from column to type
 * and a row conversion. createTable joins a decoded prefix, the table name, each column and type
 * pair, and a decoded suffix into one statement and executes it. insert writes a converted row
 * under the same name, so createTable must have run first for the table to exist. Both methods
 * catch their exceptions and log them instead of rethrowing.
 */
package com.bytedance.cache.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.diagnostics.DebugLog;
import com.bytedance.sdk.component.utils.n;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

public abstract class BaseTable<T> {
  public final String key = Base64Decryptor.decodeString(new byte[] {}, 160);
  public final String tableName;

  public BaseTable(String str) {
    this.tableName = str;
  }

  public abstract ContentValues toContentValues(T t);

  /**
   * A null database or row is ignored silently. The row id returned by insert is discarded and any
   * thrown exception is only logged, so callers cannot tell whether a row was written.
   */
  public void insert(SQLiteDatabase sqLiteDatabase, T t) {
    if (sqLiteDatabase == null || t == null) {
      return;
    }
    try {
      sqLiteDatabase.insert(this.tableName, null, toContentValues(t));
    } catch (Exception e) {
      DebugLog.logError(e);
    }
  }

  public void createTable(SQLiteDatabase sqLiteDatabase) {
    try {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decryptString(new byte[] {}, 231));
      sb.append(this.tableName);
      sb.append(Base64Decryptor.decodeString(new byte[] {}, 145));
      // Column order follows HashMap iteration, not the order the entries were put in. A null map
      // skips building and running the statement entirely.
      HashMap<String, String> columnTypes = getColumnTypes();
      if (columnTypes != null) {
        for (String str : columnTypes.keySet()) {
          sb.append(str);
          sb.append(Base64Decryptor.decodeString(new byte[] {}, 98));
          sb.append(columnTypes.get(str));
          sb.append(StringDecoder.decryptString(new byte[] {}, 81));
        }
        // Drop the last character of the separator written after the final column.
        sb.delete(sb.length() - 1, sb.length());
        sb.append(Base64Decryptor.decodeString(new byte[] {}, 189));
        sqLiteDatabase.execSQL(sb.toString());
      }
    } catch (Exception e) {
      n.vf(e);
    }
  }

  /**
   * Keys are column names and values are their type text. Returning null makes createTable do
   * nothing.
   */
  public abstract HashMap<String, String> getColumnTypes();
}
