/*
 * Binder marker interface with no calls. Stub.asInterface returns null for a null binder, returns
 * the local IMarkerTwo when one is registered under DESCRIPTOR, and otherwise returns a Proxy
 * around the binder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.runtime.StringDecoder;

public interface IMarkerTwo extends IInterface {
    abstract class Stub extends Binder implements IMarkerTwo {
        /**
         * The proxy performs no transactions. asBinder hands back the stored binder.
         */
        public static class Proxy implements IMarkerTwo {
            public IBinder remote;
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

        }
        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{}, 249);

        public static IMarkerTwo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IMarkerTwo)) {
                return (IMarkerTwo) iin;
            }
            return new Proxy(obj);
        }
    }
}
