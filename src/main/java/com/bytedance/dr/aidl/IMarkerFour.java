/*
 * Binder marker interface with no calls. Stub.asInterface maps a null binder to null, returns the
 * in-process object when DESCRIPTOR lookup yields an IMarkerFour, and otherwise wraps the binder
 * in a Proxy.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.strings.codec.runtime.StringDecoder;

public interface IMarkerFour extends IInterface {
    abstract class Stub extends Binder implements IMarkerFour {
        public static IMarkerFour asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IMarkerFour)) {
                return (IMarkerFour) iin;
            }

            return new Proxy(obj);
        }

        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{},148);

        /**
         * The proxy holds the remote binder only so that asBinder can return it.
         */
        public static class Proxy implements IMarkerFour {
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
