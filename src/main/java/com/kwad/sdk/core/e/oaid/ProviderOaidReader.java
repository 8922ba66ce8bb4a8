/*
 * Reads an identifier from the first row of a content provider query, returning an empty string
 * when the cursor is null, has no rows or the read throws. The cursor is closed on every path.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.strings.codec.runtime.StringDecoder;

public final class ProviderOaidReader {
    private Context mContext;

    public ProviderOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decode(new byte[]{}, 242)), null, null, null, null);
            // Only the first row is read; moveToNext on a fresh cursor moves to that row.
            if (cursor != null && cursor.moveToNext()) {
                // If the column is absent, getColumnIndex gives -1, getString throws, and the
                // Exception branch leaves str empty.
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 72)));
                // Builds a log message that is never emitted.
                new StringBuilder(StringDecoder.decode(new byte[]{}, 252)).append(str);
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            // Errors that are not Exceptions still close the cursor before being rethrown.
            IoUtils.closeQuietly(cursor);
            throw th;
        }
        IoUtils.closeQuietly(cursor);
        return str;
    }
}
