/*
 * Gets an OAID by binding to a service selected by action and package, then making two calls
 * through a TrackingService proxy. The string from getVersion is the value getOAID returns.
 * isTrackingLimited is also queried, but its result only feeds a string that is built and not
 * used. The binder is handed over through a one-slot queue and taken with no timeout, so this must
 * not run on the main thread. Failures return the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.oaid.TrackingService;

import java.util.concurrent.LinkedBlockingQueue;

import app.crypto.Base64Decryptor;

public final class PackageOaidFetcher {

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

    public PackageOaidFetcher(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(Base64Decryptor.decrypt(new byte[]{}, 246));
            intent.setPackage(StringDecoder.decode(new byte[]{}, 254));
            // BIND_AUTO_CREATE; if binding is refused, no proxy calls are made and "" is returned.
            if (mContext.bindService(intent, connection, 1)) {
                try {
                    IBinder iBinderTake = binderQueue.take();
                    TrackingService.TrackingServiceProxy proxy = new TrackingService.TrackingServiceProxy(iBinderTake);
                    // str is assigned before the second call, so if isTrackingLimited throws, the
                    // catch below keeps this value and it is still returned.
                    str = proxy.getVersion();
                    boolean limited = proxy.isTrackingLimited();
                    new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 146)).append(str)
                            .append(Base64Decryptor.decrypt(new byte[]{}, 71)).append(limited);
                } catch (Exception ignored) {
                } finally {
                    // Releases the binding on every path after a successful bindService.
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception ignored) {
        }
        return str;
    }

}
