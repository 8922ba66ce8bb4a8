/*
 * Looks up an identifier first in a global system setting. When that value is empty or cannot be
 * read, it falls back to BaseOaidService, using a service reached by an explicit component. The
 * callback converts the binder to IStringQuery and queries it with the package name of the context
 * stored by the constructor.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStringQuery;

public class SettingsOaidProvider extends BaseOaidService<IStringQuery> {

    /**
     * Kept for the callback, which has no other Context to read the package name from. getOaid's
     * own parameter is used only for the settings read.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(Base64Decryptor.decodeString(new byte[]{}, 5));
        this.context = context;
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                Base64Decryptor.decodeString(new byte[]{}, 108),
                Base64Decryptor.decodeString(new byte[]{}, 42)));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IStringQuery, String> createCallback() {
        return new ServiceConnector.ServiceCallback() {
            @Override
            public Object asInterface(IBinder service) {
                return IStringQuery.Stub.asInterface(service);
            }

            @Override
            public Object query(Object arg) throws RemoteException {
                IStringQuery identityService = (IStringQuery) arg;
                if (identityService == null) {
                    return null;
                }

                String packageName = SettingsOaidProvider.this.context.getPackageName();
                return ((IStringQuery.Stub.Proxy) identityService).query(packageName);
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 197);
    }

    /**
     * 重写获取OAID, 先尝试从Settings读取
     * @param context 上下文
     * @return id
     */
    @Override
    public OaidApi.OaidResult getOaid(@NonNull Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String rawOaid = Settings.Global.getString(contentResolver, StringDecoder.decode(new byte[]{}, 116));
            // isEmpty treats both null and "" as missing, so either one falls through to the
            // service query.
            if (!TextUtils.isEmpty(rawOaid)) {
                OaidApi.OaidResult res = new OaidApi.OaidResult();
                res.oaid = rawOaid;
                return res;
            }
        } catch (Throwable t) {
            // Any failure while reading the setting is printed and ignored, and the method falls
            // back to the superclass the same way.
            t.printStackTrace();
        }

        return super.getOaid(context);
    }
}
