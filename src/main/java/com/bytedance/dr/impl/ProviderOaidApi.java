/*
 * Reads an advertising identifier from a content provider. support answers through supportChecker
 * whether the provider authority resolves on this device. getOaid then queries a fixed Uri and
 * takes one named column from the first row. Only oaid is set in the result, so limitTracking
 * keeps its OaidResult default.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.OO.oO.o.OoO;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CursorUtils;
import com.bytedance.bdtracker.LazyCheck;
import com.bytedance.dr.OaidApi;

import app.crypto.oOoo0O00;

public final class ProviderOaidApi implements OaidApi {
    public final LazyCheck<Boolean> supportChecker = new LazyCheck<Boolean>() {

        @Override
        public Boolean compute(Object[] args) {
            try {
                PackageManager pm = ((Context) args[0]).getPackageManager();
                if (pm != null) {
                    // A non-null ProviderInfo means the authority resolves; a missing
                    // PackageManager or any thrown error yields false.
                    ProviderInfo providerInfo = pm.resolveContentProvider(oOoo0O00.oOoo0O00(new byte[]{}, 110), 0);
                    return providerInfo != null;
                }
            } catch (Throwable e) {
                // NO OP
            }
            return false;
        }
    };

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        Uri URI = Uri.parse(oOoo0O00.oOoo0O00(new byte[]{}, 36));
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(URI, null, null,
                    new String[]{}, null);
            if (cursor != null) {
                OaidResult oaidResult = new OaidResult();
                String oaid = null;
                if (!cursor.isClosed()) {
                    // The return value of moveToFirst is not checked. On an empty cursor getString
                    // throws, and the catch below turns that into a null result.
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex(OoO.oOoo0O00(new byte[]{}, 64));
                    // getColumnIndex returns -1 when the column is absent, which leaves oaid null
                    // while a result object is still returned.
                    if (nameIndex >= 0) {
                        oaid = cursor.getString(nameIndex);
                    }
                }
                oaidResult.oaid = oaid;
                return oaidResult;
            }
        } catch (Throwable t) {
            LoggerImpl.global().error(1, OoO.oOoo0O00(new byte[]{}, 172), t, new Object[0]);
        } finally {
            // Runs on every path, including the early return of the result.
            CursorUtils.close(cursor);
        }
        // Reached when the query returned no cursor or threw.
        return null;
    }

    @Override
    public String getName() {
        return oOoo0O00.oOoo0O00(new byte[]{}, 49);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        return supportChecker.get(context);
    }
}
