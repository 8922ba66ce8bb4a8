/*
 * Client for a remote service that takes a callback binder: registerListener sends it with
 * transaction code 2 and unregisterListener with code 3. The callback travels as a strong binder,
 * so the remote side can later call back into the local stub's onTransact. Both methods swallow
 * every error and return nothing.
 */
package com.kwad.sdk.core.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public interface ListenerService extends IInterface {
	final class ListenerServiceStub extends Binder implements ListenerService {
		private IBinder remote;
		
		public ListenerServiceStub(IBinder remote) {
			this.remote = remote;
		}
		
		public final void registerListener(
				ResultCallback callback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			try {
				data.writeInterfaceToken(StringDecoder.decryptString(
						new byte[]{},
						248
				));
				// Only a ResultCallbackStub can be sent; any other implementation fails the cast,
				// and the Throwable catch below absorbs that.
				data.writeStrongBinder(callback != null ?
						(ResultCallback.ResultCallbackStub) callback : null);
				remote.transact(2, data, reply, 0);
				// the built message is never used
				new StringBuilder(Base64Decryptor.decodeString(
						new byte[]{},
						77
				)).append(this.remote);
				reply.readException();
			} catch (Throwable e) {
			}
			
			// Recycling sits after the try rather than in finally, and it still runs on every path
			// because the catch takes any Throwable.
			data.recycle();
			reply.recycle();
		}
		
		public final void unregisterListener(
				ResultCallback callback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			try {
				data.writeInterfaceToken(Base64Decryptor.decodeString(
						new byte[]{},
						65
				));
				data.writeStrongBinder(callback != null ?
						(ResultCallback.ResultCallbackStub) callback : null);
				remote.transact(3, data, reply, 0);
				
				reply.readException();
			} catch (Throwable e) {
			}
			
			reply.recycle();
			data.recycle();
		}
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
	}
}
