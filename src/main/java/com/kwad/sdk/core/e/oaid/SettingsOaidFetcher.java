/*
 * Obtains an OAID first from a system settings entry, trying the global table and then the secure
 * table. Only when both give nothing does it fall back to a bound service. The fallback binds,
 * takes the binder from a one-slot queue, passes the AdvertisingIdClient2 callbacks to the
 * service, and waits on the client's latch for a bounded time before unbinding. Whatever the
 * callbacks wrote into the client's result by then is returned. A null result yields the empty
 * string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.oaid.ListenerService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public final class SettingsOaidFetcher {

    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // The built string is discarded; only the put below has an effect.
                new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 201)).append(binder);
                binderQueue.put(binder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public SettingsOaidFetcher(Context context) {
        mContext = context;
    }

    /**
     * Returns null unless both the availability check and bindService succeed, because
     * client.result is only created after that point.
     */
    private AdvertisingIdClient2.AdvertisingIdResult fetchFromService() {
        AdvertisingIdClient2 client = new AdvertisingIdClient2();
        client.mContext = mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(Base64Decryptor.decrypt(new byte[]{}, 38));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 66));
            // isAdvertisingIdAvailable runs first, so bindService is attempted only when a
            // matching service exists.
            if (AdvertisingIdClient2.isAdvertisingIdAvailable(mContext) && mContext.bindService(intent, connection, 1)) {
                try {
                    // Created before the callbacks are handed over, so a callback that fires right
                    // away finds a non-null target and can store its value.
                    client.result = new AdvertisingIdClient2.AdvertisingIdResult();
                    IBinder iBinderTake = binderQueue.take();
                    ListenerService.ListenerServiceStub listenerStub = new ListenerService.ListenerServiceStub(iBinderTake);
                    listenerStub.registerListener(client.oaidCallback);
                    listenerStub.unregisterListener(client.limitCallback);
                    // 等待两个回调返回
                    client.latch.await(3000, TimeUnit.MICROSECONDS);
                } catch (Exception ignored) {
                } finally {
                    // Unbinds once the wait ends or an exception occurs inside, before the result
                    // is returned.
                    mContext.unbindService(connection);
                }
            }
        } catch (Throwable th2) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(th2);
        }
        return client.result;
    }

    public final String getOAID() {
        String str = "";
        String tag = "";
        try {
            // Settings.Global is read first; a null or empty value falls through to
            // Settings.Secure.
            tag = Settings.Global.getString(mContext.getContentResolver(), StringDecoder.decode(new byte[]{}, 4));
            if (TextUtils.isEmpty(tag)) {
                tag = Settings.Secure.getString(mContext.getContentResolver(), Base64Decryptor.decrypt(new byte[]{}, 7));
            }
            new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 221)).append(tag);
        } catch (Throwable th2) {
        }
        // If either settings lookup throws, tag keeps its previous value ("" or a null from
        // Global), so the service fallback still runs.
        if (tag != null && !tag.isEmpty()) {
            return tag;
        }
        AdvertisingIdClient2.AdvertisingIdResult fetchFromService = fetchFromService();
        if (fetchFromService == null) {
            return str;
        }
        // oaid can be null here when the OAID callback did not store a value before the wait ended
        // or reported a non-zero code.
        return fetchFromService.oaid;
    }
}
