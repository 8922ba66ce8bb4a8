/*
 * Binder marker interface that declares no calls of its own. Stub.asInterface converts an IBinder:
 * null gives null. If queryLocalInterface finds an IMarker under DESCRIPTOR, that local object is
 * returned. Otherwise the result is a Proxy that only holds the remote binder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.runtime.StringDecoder;

public interface IMarker extends IInterface {
    abstract class Stub extends Binder implements IMarker {
        /**
         * The proxy makes no transactions. asBinder simply returns the wrapped binder.
         */
        public static class Proxy implements IMarker {
            public IBinder remote;
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
        public static IMarker asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && ((iin instanceof IMarker)))) {
                return ((IMarker) iin);
            }
            return new Proxy(obj);
        }
        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{}, 143);
    }
}
