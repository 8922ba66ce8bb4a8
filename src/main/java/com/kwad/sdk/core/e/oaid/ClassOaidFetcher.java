/*
 * Gets an OAID by binding to an explicitly named service class and calling getOaid through a proxy
 * over the returned binder. The ServiceConnection passes the binder to the calling thread through
 * a one-slot queue, and getOAID blocks on take until it arrives. onServiceConnected is delivered
 * on the main thread, so calling getOAID there would wait forever. Any failure returns the empty
 * string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.oaid.OaidService;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class ClassOaidFetcher {

    /**
     * Capacity 1 holds exactly the one binder getOAID waits for.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                binderQueue.put(binder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ClassOaidFetcher(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(Base64Decryptor.decrypt(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 228));
            // Flag 1 is Context.BIND_AUTO_CREATE; when bindService returns false nothing is bound,
            // and the unbind in finally is skipped too.
            if (mContext.bindService(intent, connection, 1)) {
                try {
                    // take has no timeout, so this thread waits until onServiceConnected puts the
                    // binder.
                    IBinder iBinderTake = binderQueue.take();
                    str = new OaidService.OaidServiceProxy(iBinderTake).getOaid();
                    new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 198)).append(str);
                } catch (Exception e7) {
                } finally {
                    // Runs after a successful bind whether getOaid succeeded or threw, releasing
                    // the connection before returning.
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception e) {
        }
        return str;
    }
}
