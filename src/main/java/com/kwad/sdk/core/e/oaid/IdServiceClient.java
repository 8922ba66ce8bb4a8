/*
 * Asks a bound remote service for an identifier and returns it as a string. The connection
 * callback and getOAID share the one-slot binderQueue: binding triggers onServiceConnected, which
 * puts the binder there, and getOAID blocks on it, queries it through a proxy, then unbinds. Any
 * failure yields an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.AnonymousIdService;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class IdServiceClient {
    // Holds the binder handed over by the bound service.
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;
    /**
     * onServiceConnected is the only producer for binderQueue; put waits if the slot is already
     * full, and an interrupt or other exception is swallowed. Disconnects are ignored.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                IdServiceClient.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public IdServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        // Stays empty if binding fails, the proxy call throws, or anything else raises an
        // exception.
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 244), Base64Decryptor.decrypt(new byte[]{}, 11));
            // Flag 1 is Context.BIND_AUTO_CREATE; unbinding only happens when bindService returned
            // true, because the finally block sits inside this branch.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // take blocks the calling thread until the connection callback delivers the
                    // binder.
                    str = new AnonymousIdService.AnonymousIdServiceProxy(this.binderQueue.take()).getID();
                    // Builds a log message that is never emitted.
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 88)).append(str);
                } catch (Exception e) {
                } finally {
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
