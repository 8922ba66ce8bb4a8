/*
 * Binds to a remote service with an explicit component, an action and this app's package name as
 * an extra, then reads an identifier through a proxy over the returned binder. The connection
 * callback fills the one-slot binderQueue and getOAID blocks on it before calling the proxy,
 * unbinding afterwards. Every failure path returns an empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.OaidProvider;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class OaidServiceClient {
    // Holds the binder handed over by the bound service.
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The sole producer for binderQueue; with capacity one, a second put before a take
                // would wait.
                OaidServiceClient.this.binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        // Default result kept when binding or the remote call fails.
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 46));
            intent.setAction(Base64Decryptor.decrypt(new byte[]{}, 116));
            // The service receives the caller's own package name under an extra whose key is
            // decoded at runtime.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 18), this.mContext.getPackageName());
            // Flag 1 is Context.BIND_AUTO_CREATE.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            // Builds a log message that is never emitted.
            new StringBuilder(StringDecoder.decode(new byte[]{}, 216)).append(bindService);
            if (bindService) {
                try {
                    // take waits on the calling thread until onServiceConnected supplies the
                    // binder.
                    str = new OaidProvider.OaidProviderProxy(this.binderQueue.take()).getOAID();
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 230)).append(str);
                } catch (Exception e) {
                } finally {
                    // Runs whether or not the proxy call threw, so a successful bind is always
                    // released.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
