/*
 * Static entry points that check their arguments, then forward each database operation to the
 * SqlExecutor of the DbManager singleton, with the RequestConfig choosing the database. Any
 * throwable is swallowed and turned into a neutral result: a count of 0, a null cursor, nothing
 * for inserts, or an error string from execRaw.
 */
package com.bytedance.sdk.component.ei.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.event.model.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.List;

import app.crypto.Base64Decryptor;

public class DbHelper {
    /**
     * Returns the deleted-row count from the executor, or 0 for an empty table name, an
     * unavailable database or any failure.
     */
    public static int delete(Context context, String table, String whereClause, String[] whereArgs, RequestConfig config) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            return DbManager.getInstance(context).getExecutor().delete(config, table, whereClause, whereArgs);
        } catch (Throwable t) {
            return 0;
        }
    }

    public static void insert(Context context, String table, ContentValues contentValues, RequestConfig config) {
        if (contentValues == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            DbManager.getInstance(context).getExecutor().insert(config, table, null, contentValues);
        } catch (Throwable t) {
        }
    }

    /**
     * groupBy and having are accepted but null is passed in their place, so this query never
     * groups rows or filters groups.
     */
    public static Cursor query(Context context, String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, RequestConfig config) {
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        try {
            return DbManager.getInstance(context).getExecutor().query(config, tableName, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (Throwable t) {
            return null;
        }
    }

    public static int update(Context context, String table, ContentValues contentValues, String whereClause, String[] whereArgs, RequestConfig config) {
        if (contentValues == null || TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            return DbManager.getInstance(context).getExecutor().update(config, table, contentValues, whereClause, whereArgs);
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Returns one of three fixed strings: one for empty SQL, one once execution has been
     * attempted, or a prefix followed by the throwable's message.
     */
    public static String execRaw(Context context, String sql, RequestConfig config) {
        if (TextUtils.isEmpty(sql)) {
            return StringDecoder.decryptString(new byte[]{}, 133);
        }
        try {
            // Uri.decode turns percent escapes into characters first, so "DELETE%20FROM%20t" runs
            // as "DELETE FROM t". Because execSql swallows failures when no transaction is open,
            // the next return does not prove the statement took effect.
            DbManager.getInstance(context).getExecutor().execSql(config, Uri.decode(sql));
            return Base64Decryptor.decodeString(new byte[]{}, 1);
        } catch (Throwable t) {
            return new StringBuilder(StringDecoder.decryptString(new byte[]{}, 88)).append(t.getMessage()).toString();
        }
    }

    /**
     * A null list or empty table name does nothing; otherwise the list goes to the executor's
     * transactional batch insert, and any exception it rethrows stops here.
     */
    public static void insert(Context context, String table, List<RequestItem> list, RequestConfig config) {
        if (list == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            DbManager.getInstance(context).getExecutor().insert(config, table, null, list);
        } catch (Throwable t) {
        }
    }
}
