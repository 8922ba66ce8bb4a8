/*
 * Binder callback interface with two calls. One carries an int type plus a long, boolean, float,
 * double and string; the other carries a type and an optional Bundle. Stub is the receiving side:
 * onTransact checks the interface token, unpacks the arguments in a fixed order and dispatches
 * them to the abstract methods, which a subclass implements.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * Callback receiving primitive values or a bundle over binder.
 */
public interface IEventCallback extends IInterface {
    void notifyPrimitives(int type, long paramLong, boolean paramBoolean, float paramFloat, double paramDouble, String paramString);

    void notifyBundle(int type, Bundle paramBundle);

    abstract class Stub extends Binder implements IEventCallback {
        /**
         * The sender must use the same codes: primitives is the first call code and bundle the one
         * after it.
         */
        static final int TRANSACTION_notifyBundle = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_notifyPrimitives = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object with a descriptor so that queryLocalInterface can return it
            // directly inside the same process.
            this.attachInterface(this, Base64Decryptor.decodeString(new byte[]{},84));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String DESCRIPTOR = StringDecoder.decryptString(new byte[]{},110);
            switch (code) {
                // Answers the descriptor query without reading any arguments.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_notifyPrimitives:
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    // Java evaluates arguments left to right, so the reads follow the parcel
                    // order: long, int as boolean, float, double, string. Any nonzero int becomes
                    // true.
                    notifyPrimitives(type, data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyBundle:
                    data.enforceInterface(DESCRIPTOR);
                    int type1 = data.readInt();
                    // A leading int flag says whether a Bundle follows. Zero yields null and
                    // nothing more is read.
                    Bundle localBundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    notifyBundle(type1, localBundle);
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
