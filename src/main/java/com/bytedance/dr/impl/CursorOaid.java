/*
 * Reads the OAID from a content provider when a system property matches an expected value. The
 * support check compares that property, read through the hidden SystemProperties API, against a
 * constant; getOaid then queries the provider URI and takes one named column from the first row,
 * logging and swallowing any failure.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CursorUtils;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.dr.OaidApi;

import app.crypto.Base64Decryptor;

public final class CursorOaid implements OaidApi {
    public static final LazyCheck<Boolean> SUPPORT_CHECK = new LazyCheck<Boolean>() {
        @Override
        public Boolean compute(Object[] args) {
            // Equality is called on the constant, so a null property value still yields false
            // instead of throwing.
            return Boolean.valueOf(StringDecoder.decryptString(new byte[]{}, 84).equals(CursorOaid.getSystemProperty(StringDecoder.decryptString(new byte[]{}, 253), Base64Decryptor.decodeString(new byte[]{}, 110))));
        }
    };

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        OaidResult oaidResult = new OaidResult();
        Uri uri = Uri.parse(StringDecoder.decryptString(new byte[]{}, 144));
        if (uri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // A missing column makes getColumnIndex return -1 and getString throw; that lands
                // in the catch, leaving oaid null.
                if (cursor != null && cursor.moveToNext()) {
                    oaidResult.oaid = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decodeString(new byte[]{}, 18)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, StringDecoder.decryptString(new byte[]{}, 125), e, new Object[0]);
            } finally {
                CursorUtils.closeQuietly(cursor);
            }
        }
        // Every path, including a failed query or an empty cursor, returns a result object whose
        // oaid may be null.
        return oaidResult;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decryptString(new byte[]{}, 160);
    }

    @Override
    public boolean support(Context context) {
        return SUPPORT_CHECK.get().booleanValue();
    }
}
