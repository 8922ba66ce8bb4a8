/*
 * Local binder that a remote service calls back into. The constructor attaches the stub under its
 * descriptor so local lookups resolve to it, and onTransact decodes incoming calls; only code 2
 * reaches the subclass through dispatchResult, while code 1 is acknowledged without effect.
 */
package com.kwad.sdk.core.oaid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public interface ResultCallback extends IInterface {
	abstract class ResultCallbackStub extends Binder implements
			ResultCallback {
		public ResultCallbackStub() {
			attachInterface(this,
					StringDecoder.decryptString(
							new byte[]{},
							100
					));
		}
		
		public abstract void dispatchResult(
				int resultCode,
				Bundle result);
		
		@Override
		public boolean onTransact(int code,
								  Parcel data,
								  Parcel reply,
								  int flags)
				throws RemoteException {
			switch (code) {
				default:
					return super.onTransact(code, data, reply, flags);
				
				// Answers descriptor queries directly with the descriptor string instead of
				// delegating to Binder.
				case IBinder.INTERFACE_TRANSACTION: {
					reply.writeString(StringDecoder.decryptString(
							new byte[]{},
							86
					));
					return true;
				}
				
				case 1: {
					// enforceInterface throws a SecurityException when the caller's token does not
					// match, before any payload is read.
					data.enforceInterface(StringDecoder.decryptString(
							new byte[]{},
							186
					));
					// the values are read and discarded
					data.readInt();
					data.readLong();
					data.readInt();
					data.readFloat();
					data.readDouble();
					data.readString();
					reply.writeNoException();
					return true;
				}
				
				case 2: {
					data.enforceInterface(Base64Decryptor.decodeString(
							new byte[]{},
							222
					));
					int resultCode = data.readInt();
					Bundle result = null;
					// A nonzero flag means a Bundle follows; with flag 0 the Bundle stays null, so
					// dispatchResult must accept a null result.
					if (0 != data.readInt()) {
						result = Bundle.CREATOR.createFromParcel(data);
					}
					dispatchResult(resultCode, result);
					reply.writeNoException();
					return true;
				}
			}
		}
		
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
