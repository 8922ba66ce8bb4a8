/*
 * Binder marker interface with no calls. Stub.asInterface maps null to null, returns the local
 * IMarkerThree if queryLocalInterface finds one under DESCRIPTOR, and otherwise wraps the binder
 * in a Proxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.runtime.StringDecoder;

public interface IMarkerThree extends IInterface {
    abstract class Stub extends Binder implements IMarkerThree {
        public static IMarkerThree asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IMarkerThree)) {
                return (IMarkerThree) iin;
            }

            return new Proxy(obj);
        }

        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{}, 82);
        /**
         * The proxy sends nothing. It keeps the binder so that asBinder can return it.
         */
        public static class Proxy implements IMarkerThree {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
