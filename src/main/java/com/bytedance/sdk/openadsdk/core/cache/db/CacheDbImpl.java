/*
 * Stores and reads cached results through ProviderClient, with every table, column, selection and
 * sort order given as a string decoded at run time. insert trims one stored row once a key reaches
 * the query's limit, then writes a row from the result, the query id, the cover flag and a
 * timestamp. get and getExcluding share queryCursor, which picks a query from the cache query's
 * mode and strictness, and each returns the first row that passes its own filter. The remaining
 * methods each make a single provider delete or update call, keyed by a key, flag, type or query
 * id.
 */
package com.bytedance.sdk.openadsdk.core.cache.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient;

import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * Has no fields; each call reaches storage through ProviderClient with the context from
 * SdkContext, so instances share no state apart from the provider's data.
 */
public class CacheDbImpl implements CacheBackend {

    @Override
    public void resetFlag(String flag) {
        ContentValues values = new ContentValues();
        // Sets one column to 0 on each row the selection matches, with flag as its only argument.
        values.put(Base64Decryptor.decodeString(new byte[]{}, 13), 0);
        String selection = Base64Decryptor.decodeString(new byte[]{}, 130);
        String[] selectionArgs = new String[] {flag};
        ProviderClient.update(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 223),
                values, selection, selectionArgs);
    }

    @Override
    public void insert(String key, CacheModel.CacheResult result, boolean isCover, long currentTs, CacheModel.CacheQuery query) {

        // A limit of zero or less makes insert a no-op, so nothing is trimmed or written.
        if (query.limit() <= 0) {
            return;
        }

        // Reads the key's existing rows in a decoded sort order only to count them and to find the
        // first row.
        Cursor cursor = ProviderClient.query(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 246), null,
                Base64Decryptor.decodeString(new byte[]{}, 51),
                new String[]{key}, null, null, StringDecoder.decryptString(new byte[]{}, 81));
        if (cursor != null) {
            // once the stored count reaches the limit, the first row is removed
            if (query.limit() > 0 && cursor.getCount() >= query.limit()) {
                // Example: with a limit of 3 and 3 stored rows, 3 >= 3, so the first row is
                // deleted and the insert below brings the count back to 3. Only one delete runs
                // per call, so a count already above the limit stays above it.
                cursor.moveToFirst();
                String oldFlag = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 112)));
                // The delete takes the key and the first row's value from the column read above as
                // its two selection arguments.
                ProviderClient.delete(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 158),
                        Base64Decryptor.decodeString(new byte[]{}, 146), new String[] {key, oldFlag});
            }
            // Closed whether or not a row was deleted, before the insert opens its own provider
            // call.
            cursor.close();
        }

        // Six values come from result, then the query id, the cover flag and the caller's
        // currentTs; deleteByQuery later matches on the stored query id.
        ContentValues values = new ContentValues();
        values.put(Base64Decryptor.decodeString(new byte[]{}, 156), key);
        values.put(StringDecoder.decryptString(new byte[]{}, 232), result.content);
        values.put(StringDecoder.decryptString(new byte[]{}, 165), result.timestamp);
        values.put(Base64Decryptor.decodeString(new byte[]{}, 16), result.tag);
        values.put(StringDecoder.decryptString(new byte[]{}, 121), result.type);
        values.put(Base64Decryptor.decodeString(new byte[]{}, 226), result.size);

        values.put(StringDecoder.decryptString(new byte[]{}, 187), query.id());
        // The boolean is stored as the integer 1 or 0.
        values.put(Base64Decryptor.decodeString(new byte[]{}, 80), isCover ? 1 : 0);
        values.put(Base64Decryptor.decodeString(new byte[]{}, 96), currentTs);
        ProviderClient.insert(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 159), values);
    }

    @Override
    public CacheModel.CacheResult get(String key, CacheModel.CacheQuery query, long ts) {

        // Row order, and which rows are seen at all, comes from the mode and strictness handled in
        // queryCursor.
        Cursor cursor = queryCursor(query, key);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String content = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 74)));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 238)));
                    long size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 15)));
                    // Example: ts 0 accepts the first row; ts 1000 skips a row stamped 999 and
                    // returns the first stamped 1000 or later.
                    if (ts <= 0 || timestamp >= ts) { // 如果ts存在，则进行时间检测
                        String tag = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 55)));
                        // Only content, timestamp, size and tag are read back; the type column
                        // written by insert is not restored here.
                        return new CacheModel.CacheResult(content, timestamp, size, tag);
                    }
                }
            } finally {
                // The finally block closes the cursor both on the early return and when the loop
                // ends without a match.
                cursor.close();
            }
        }

        // Null means either no cursor or no row passed the time check.
        return null;
    }

    @Override
    public CacheModel.CacheResult getExcluding(String key, CacheModel.CacheQuery query, long ts, List<String> excludedTags) {
        CacheModel.CacheResult recent = null;
        Cursor cursor = queryCursor(query, key);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String tag = cursor.getString(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 39)));
                    // A null tag or a null list never excludes a row; with excluded ["a"], rows
                    // tagged "a" are skipped and the first other row is returned.
                    if (tag != null && excludedTags != null && excludedTags.contains(tag)) {
                        continue;
                    }
                    String content = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 184)));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decryptString(new byte[]{}, 70)));
                    long size = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 6)));
                    recent = new CacheModel.CacheResult(content, timestamp, size, tag);
                    // Returns on the first row that is not excluded, so the later return only
                    // happens with recent still null.
                    return recent;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return recent;
    }

    @Override
    public void delete(String key) {
        // A single provider delete with the key as its only selection argument.
        String selection = StringDecoder.decryptString(new byte[]{}, 241);
        String[] selectionArgs = new String[] {key};
        ProviderClient.delete(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 3), selection, selectionArgs);
    }

    @Override
    public void deleteByQuery(CacheModel.CacheQuery query) {
        // Removes rows by the query id that insert stored with each row.
        ProviderClient.delete(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 133),
                Base64Decryptor.decodeString(new byte[]{}, 95), new String[] {query.id()});
    }

    @Override
    public void deleteExpired(String key, CacheModel.CacheQuery query) {
        // The current time is taken once and passed as a string argument, so the provider compares
        // it against stored values.
        long currentTs = System.currentTimeMillis();
        // The strict variant puts a decoded constant between the key and the time as a third
        // selection argument.
        if (query.isStrict()) {
            String uri = StringDecoder.decryptString(new byte[]{}, 133);
            String selection = StringDecoder.decryptString(new byte[]{}, 201);
            ProviderClient.delete(SdkContext.getContext(), uri, selection, new String[] {key, StringDecoder.decryptString(new byte[]{}, 137), String.valueOf(currentTs)});
            return;
        }
        String table = StringDecoder.decryptString(new byte[]{}, 155);
        String selection = Base64Decryptor.decodeString(new byte[]{}, 55);
        ProviderClient.delete(SdkContext.getContext(), table, selection, new String[] {key, String.valueOf(currentTs)});
    }

    @Override
    public void deleteByKeyAndType(String key, String type) {
        // Deletes rows matching both the key and the type, passed in that order.
        String table = Base64Decryptor.decodeString(new byte[]{}, 151);
        String selection = StringDecoder.decryptString(new byte[]{}, 90);
        ProviderClient.delete(SdkContext.getContext(), table, selection, new String[] {key, type});
    }

    @Override
    public void updateFlag(String key, String flag, boolean hasExpired) {
        ContentValues values = new ContentValues();
        // ContentValues stores hasExpired as a boolean value on every row the key and flag select.
        values.put(StringDecoder.decryptString(new byte[]{}, 138), hasExpired);
        String table = StringDecoder.decryptString(new byte[]{}, 231);
        String selection = Base64Decryptor.decodeString(new byte[]{}, 190);
        String[] selectionArgs = new String[] {key, flag};
        ProviderClient.update(SdkContext.getContext(), table, values, selection, selectionArgs);
    }

    /**
     * Chooses one of six provider queries: mode LATEST, EARLIEST or any other mode, each split by
     * isStrict. Every query passes the current time first and the key second, and strict ones add
     * a decoded constant third. The default-mode queries pass no sort order, so rows come back in
     * provider order. Callers treat a null cursor as no rows.
     */
    private Cursor queryCursor(CacheModel.CacheQuery query, String key) {
        Cursor cursor;
        // Captured once per call so that whichever branch runs uses the same instant.
        long currentTs = System.currentTimeMillis();
        switch (query.mode()) {
            case LATEST:
                if (query.isStrict()) {
                    cursor = ProviderClient.query(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 50),
                            null, Base64Decryptor.decodeString(new byte[]{}, 126), new String[] {String.valueOf(currentTs), key, StringDecoder.decryptString(new byte[]{}, 86)}, null, null, Base64Decryptor.decodeString(new byte[]{}, 252));
                } else {
                    cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 70),
                            null, Base64Decryptor.decodeString(new byte[]{}, 191), new String[] {String.valueOf(currentTs), key}, null, null, StringDecoder.decryptString(new byte[]{}, 4));
                }
                break;
            case EARLIEST:
                if (query.isStrict()) {
                    cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 175),
                            null, Base64Decryptor.decodeString(new byte[]{}, 103), new String[] {String.valueOf(currentTs), key, StringDecoder.decryptString(new byte[]{}, 86)}, null, null, StringDecoder.decryptString(new byte[]{}, 45));
                } else {
                    cursor = ProviderClient.query(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 122),
                            null, Base64Decryptor.decodeString(new byte[]{}, 253), new String[] {String.valueOf(currentTs), key}, null, null, StringDecoder.decryptString(new byte[]{}, 89));
                }
                break;
            default:
                if (query.isStrict()) {
                    String selection = StringDecoder.decryptString(new byte[]{}, 123);
                    cursor = ProviderClient.query(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 5), null, selection,
                            new String[] {String.valueOf(currentTs), key, StringDecoder.decryptString(new byte[]{}, 170)}, null, null, null);
                } else {
                    cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 32), null, StringDecoder.decryptString(new byte[]{}, 33),
                            new String[] {String.valueOf(currentTs), key}, null, null, null);
                }
                break;
        }
        return cursor;
    }
}
