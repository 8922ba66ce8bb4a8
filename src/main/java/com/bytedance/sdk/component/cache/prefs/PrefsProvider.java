/*
 * Maps content-provider style calls onto PrefsCache. Each call takes the preferences name from a
 * URI query parameter, and most split the path, reading segment 2 as an operation or type name and
 * segment 3 as a key. delete clears a whole store or removes one key. getType returns a contains
 * result or a stored value as text. insert and update write one value. query lists a store's
 * entries as rows.
 */
package com.bytedance.sdk.component.cache.prefs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

import guard.strings.cipher.core.impl.StringCipher;

public class PrefsProvider {
    public String getAuthority() {
        return StringCipher.decodeString(new byte[]{}, 33);
    }

    /**
     * Always returns 0, whatever was removed, and ignores arg1 and arg2. Outside the clear-all
     * case the path needs at least four segments. The key is removed only if contains reports it
     * present.
     */
    public int delete(Uri uri, String arg1, String[] arg2) {
        String[] path = uri.getPath().split(StringCipher.decodeString(new byte[]{}, 250));
        String type = path[2];
        if (type.equals(StringCipher.decodeString(new byte[]{}, 148))) {
            String prefs_name = uri.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 242));
            PrefsCache.clear(prefs_name);
        } else {
            String key = path[3];
            boolean Contains = PrefsCache.contains(uri.getQueryParameter(StringCipher.decodeString(new byte[]{}, 91)), key);
            if (Contains) {
                PrefsCache.remove(uri.getQueryParameter(StringCipher.decodeString(new byte[]{}, 133)), key);
            }
        }
        return 0;
    }

    /**
     * path[3] is read before the type is checked, so every path needs at least four segments. When
     * the type is not the contains name, the type segment is passed to getOrLoad as the expected
     * value type. A missing key then comes back as the text "null".
     */
    public String getType(Uri uri) {
        String[] path = uri.getPath().split(StringCipher.decodeString(new byte[]{}, 138));
        String type = path[2];
        String key = path[3];
        if (type.equals(StringCipher.decodeString(new byte[]{}, 121))) {
            return "" + PrefsCache.contains(uri.getQueryParameter(StringCipher.decodeString(new byte[]{}, 134)), key);
        }
        return "" + PrefsCache.getOrLoad(uri.getQueryParameter(StringCipher.decodeString(new byte[]{}, 72)), key, type);
    }

    /**
     * Only the value stored under one fixed ContentValues key is written, and nothing happens if
     * that entry is null. Always returns null.
     */
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null) {
            return null;
        }
        String key = uri.getPath().split(StringDecoder.decryptString(new byte[]{}, 21))[3];
        Object t = values.get(StringCipher.decodeString(new byte[]{}, 242));
        if (t != null) {
            PrefsCache.put2(uri.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 6)), key, t);
        }
        return null;
    }

    /**
     * Returns null unless the type segment matches the list-all name and the store returns a map.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] path = uri.getPath().split(StringDecoder.decryptString(new byte[]{}, 87));
        String type = path[2];
        if (type.equals(StringDecoder.decryptString(new byte[]{}, 187))) {
            Map<String, ?> map = PrefsCache.getAll2(uri.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 98)));
            if (map != null) {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{StringDecoder.decryptString(new byte[]{}, 31), StringDecoder.decryptString(new byte[]{}, 250), StringDecoder.decryptString(new byte[]{}, 235)});
                // Each row holds the key, the value's type name and the value
                for (String key : map.keySet()) {
                    Object[] objArr = new Object[3];
                    objArr[0] = key;
                    objArr[2] = map.get(key);
                    // A value of any other type leaves the type-name column null in its row.
                    if (objArr[2] instanceof Boolean) {
                        objArr[1] = StringDecoder.decryptString(new byte[]{}, 130);
                    } else if (objArr[2] instanceof String) {
                        objArr[1] = StringCipher.decodeString(new byte[]{}, 83);
                    } else if (objArr[2] instanceof Integer) {
                        objArr[1] = StringCipher.decodeString(new byte[]{}, 219);
                    } else if (objArr[2] instanceof Long) {
                        objArr[1] = StringCipher.decodeString(new byte[]{}, 220);
                    } else if (objArr[2] instanceof Float) {
                        objArr[1] = StringDecoder.decryptString(new byte[]{}, 252);
                    }
                    matrixCursor.addRow(objArr);
                }
                return matrixCursor;
            }
        }
        return null;
    }

    /**
     * Writes exactly as insert does and always returns 0, whatever selection and selectionArgs are
     * passed.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null) {
            return 0;
        }
        insert(uri, values);
        return 0;
    }
}
