/*
 * Opens a version-1 SQLite cache database whose name comes from a decoded string and whose context
 * is wrapped before use. On first creation it builds the page table, and an upgrade changes
 * nothing.
 */
package com.bytedance.cache.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.cache.database.table.PageTable;
import com.strings.codec.runtime.StringDecoder;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
  public CacheDatabaseHelper(@Nullable Context context) {
    super(
        new com.bytedance.sdk.openadsdk.api.plugin.vf_2(context),
        StringDecoder.decryptString(new byte[] {}, 230),
        null,
        1);
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // Runs when the database file is first created, so the table exists before any PageTable
    // insert or query on it.
    new PageTable().createTable(sqLiteDatabase);
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {}
}
