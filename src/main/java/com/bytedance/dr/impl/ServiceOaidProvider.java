/*
 * Fetches an identifier string through BaseOaidService after first trying to start the target
 * service. buildIntent names the target class and action and passes this app's package name as an
 * extra. The callback converts the binder to IVersionTwoQuery and returns getVersion from its
 * proxy. getOaid fires startService with a similar intent plus a true boolean extra, then defers
 * to the superclass.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IVersionTwoQuery;

public final class ServiceOaidProvider extends BaseOaidService<IVersionTwoQuery> {

    public ServiceOaidProvider() {
        super(StringDecoder.decode(new byte[]{}, 35));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 225),
                StringDecoder.decode(new byte[]{}, 218));
        intent.setAction(Base64Decryptor.decodeString(new byte[]{}, 148));

        String packageName = context.getPackageName();

        intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 64), packageName);
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IVersionTwoQuery, String> createCallback() {
        return (ServiceConnector.ServiceCallback<IVersionTwoQuery, String>) new ServiceConnector.ServiceCallback() {
            @Override
            public Object asInterface(IBinder service) {
                return IVersionTwoQuery.Stub.asInterface(service);
            }

            @Override
            public Object query(Object arg) throws RemoteException {
                IVersionTwoQuery identityService = (IVersionTwoQuery) arg;
                if (identityService == null) {
                    return null;
                }

                // This relies on asInterface having produced the proxy type; the string returned
                // by getVersion becomes the query result.
                IVersionTwoQuery.Stub.Proxy proxy2 = (IVersionTwoQuery.Stub.Proxy) identityService;
                return proxy2.getVersion();
            }
        };
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 232);
    }

    /**
     * 重写获取OAID
     * 先尝试去启动服务
     *
     * @param context 上下文
     * @return id
     */
    @Override
    public OaidApi.OaidResult getOaid(@NonNull Context context) {
        //尝试启动服务
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(new byte[]{}, 12),
                StringDecoder.decode(new byte[]{}, 189));
        intent.setAction(Base64Decryptor.decodeString(new byte[]{}, 141));
        intent.putExtra(StringDecoder.decode(new byte[]{}, 127), packageName);
        // startService can throw, for example SecurityException, or IllegalStateException when
        // background starts are not allowed. The error is only logged so that retrieval still goes
        // on.
        try {
            intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 75), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1, Base64Decryptor.decodeString(new byte[]{}, 86), e);
        }
      // The result always comes from the superclass's getOaid, whether or not startService
      // succeeded.
      return super.getOaid(context);
    }
}
