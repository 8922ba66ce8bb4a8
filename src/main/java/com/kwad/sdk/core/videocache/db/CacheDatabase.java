/*
 * Persists CacheInfo records in a SQLite table keyed by URL, behind the CacheStore interface. save
 * first looks the URL up through find, then either updates that row or inserts a new one, so
 * repeated saves of one URL replace its values. find binds the URL as the only selection argument
 * and maps the first matching row through readRecord. toContentValues is the write-side mapping of
 * url, length and mime, and onCreate builds the schema at version 1.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.videocache.CacheInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.CheckUtils;

import app.crypto.Base64Decryptor;

public final class CacheDatabase extends SQLiteOpenHelper implements CacheStore {

    private static final String[] EMPTY_COLUMNS = {};

    public CacheDatabase(Context context) {
        // Database version 1 is passed here; because onUpgrade always throws, raising this number
        // makes opening an existing database fail.
        super(context, StringDecoder.decryptString(new byte[]{}, 190), null, 1);
        CheckUtils.checkNotNull(context);
    }

    /**
     * Reads the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException if any
     * of the three columns is missing from the query result.
     */
    private static CacheInfo readRecord(Cursor cursor) {
        return new CacheInfo(
                cursor.getString(cursor.getColumnIndexOrThrow(Base64Decryptor.decodeString(new byte[]{}, 12))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, 33))),
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, 200)))
        );
    }

    @Override
    public final void save(String url, CacheInfo cacheInfo) {
        boolean exists;
        CheckUtils.checkAllNotNull(url, cacheInfo);
        // find also rejects an empty URL, so an empty key fails here before any write.
        if (find(url) != null) {
            exists = true;
        } else {
            exists = false;
        }
        ContentValues contentValues = toContentValues(cacheInfo);
        if (exists) {
            // The URL is the only bound argument of the update's where clause, so only that URL's
            // row changes.
            getWritableDatabase().update(Base64Decryptor.decodeString(new byte[]{}, 217), contentValues,
                    Base64Decryptor.decodeString(new byte[]{}, 61), new String[]{url});
        } else {
            getWritableDatabase().insert(Base64Decryptor.decodeString(new byte[]{}, 214), null, contentValues);
        }
    }

    @Override
    public final CacheInfo find(String url) {
        CheckUtils.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            // Only the first matching row is used, and no match returns null, which save reads as
            // the insert case.
            cursor = getReadableDatabase().query(Base64Decryptor.decodeString(new byte[]{}, 255), EMPTY_COLUMNS,
                    StringDecoder.decryptString(new byte[]{}, 225), new String[]{url}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return readRecord(cursor);
            }
            return null;
        } finally {
            // Runs on every exit path, including after a record is returned, because readRecord
            // has already copied the values out of the cursor.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        CheckUtils.checkNotNull(db);
        // Runs only when the database file is first created, so the schema exists before any
        // query.
        db.execSQL(StringDecoder.decryptString(new byte[]{}, 216));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException(Base64Decryptor.decodeString(new byte[]{}, 222));
    }

    private static ContentValues toContentValues(CacheInfo cacheInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decryptString(new byte[]{}, 12), cacheInfo.url);
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 57), Long.valueOf(cacheInfo.length));
        contentValues.put(Base64Decryptor.decodeString(new byte[]{}, 162), cacheInfo.mime);
        return contentValues;
    }
}
