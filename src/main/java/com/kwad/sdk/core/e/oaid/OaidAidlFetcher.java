/*
 * Gets an OAID by binding to a service named by both an action and an explicit component, then
 * calling getID on a DeviceIdService proxy over the binder. The binder travels from
 * onServiceConnected to getOAID through a one-slot queue, and getOAID blocks until it is there.
 * This must run off the main thread, which is the thread that delivers the connection callback.
 * Any exception anywhere yields the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.oaid.DeviceIdService;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class OaidAidlFetcher {

    /**
     * One-slot hand-off between the connection callback and the thread waiting in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (Exception e2) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidAidlFetcher(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[]{}, 92));
            // With an explicit component set, that component decides which service binds; the
            // action is carried along in the intent.
            intent.setComponent(new ComponentName(Base64Decryptor.decrypt(new byte[]{}, 129),
                    StringDecoder.decode(new byte[]{}, 119)));
            // Flag 1 is BIND_AUTO_CREATE; a false return skips the whole proxy block, so str stays
            // "".
            if (mContext.bindService(intent, this.connection, 1)) {
                try {
                    // Blocks without a timeout until the service connects.
                    IBinder iBinderTake = this.binderQueue.take();
                    str = new DeviceIdService.DeviceIdServiceProxy(iBinderTake).getID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(str);
                } catch (Exception e10) {
                } finally {
                    // Unbinds on every path once binding succeeded, including when getID throws.
                    mContext.unbindService(this.connection);
                }
            }
        } catch (Exception e11) {
        }
        return str;
    }
}
