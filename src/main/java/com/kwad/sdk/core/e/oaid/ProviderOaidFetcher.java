/*
 * Queries a content provider URI for a cursor and takes the OAID from a named column of its first
 * row. getOAID owns the cursor and closes it in finally on every path, including when query or
 * reading throws. Two further columns are read in readOaidFromCursor, but their values are
 * discarded. Errors leave the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

import app.crypto.Base64Decryptor;

public final class ProviderOaidFetcher {

    private Context mContext;

    public ProviderOaidFetcher(Context context) {
        mContext = context;
    }

    // 读取Cursor
    private static String readOaidFromCursor(Cursor cursor) {
        String oaid = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();

            int idx = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 101));
            if (idx > 0) {
                oaid = cursor.getString(idx);
            }

            idx = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 250));
            if (idx > 0) {
                cursor.getInt(idx);
            }

            idx = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 225));
            if (idx > 0) {
                cursor.getLong(idx);
            }
        }
        return oaid;
    }

    // 读取 Oaid
    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri oaidUri = Uri.parse(Base64Decryptor.decrypt(new byte[]{}, 25));
            // A null projection asks for all columns, so the named columns can be located
            // afterwards by getColumnIndex.
            cursor = mContext.getContentResolver().query(oaidUri, null, null, new String[]{}, null);
            oaid = readOaidFromCursor(cursor);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 67)).append(oaid);
        } catch (Throwable th) {
            // Catches Throwable, so any error from query or cursor reads leaves oaid as "" or
            // whatever readOaidFromCursor had returned.
            th.printStackTrace();
        } finally {
            try {
                // cursor is still null if parse or query threw before assignment, and closeQuietly
                // receives that null here.
                IoUtils.closeQuietly(cursor);
            } catch (Exception ignored) {
            }
        }
        return oaid;
    }
}
