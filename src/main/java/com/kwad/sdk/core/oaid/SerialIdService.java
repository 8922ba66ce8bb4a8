/*
 * Proxy for a remote service that takes three strings and returns one, sent with transaction code
 * 1 after the interface token; any failure returns null.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto.Base64Decryptor;

public interface SerialIdService extends IInterface {
	String getSerID(String str, String str2, String str3);
	
	final class SerialIdServiceProxy implements SerialIdService {
		private IBinder remote;
		
		public SerialIdServiceProxy(IBinder remote) {
			this.remote = remote;
		}
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
		
		@Override
		public final java.lang.String getSerID(java.lang.String str, java.lang.String str2, java.lang.String str3) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			java.lang.String result;
			try {
				data.writeInterfaceToken(Base64Decryptor.decodeString(
						new byte[]{},
						137
				));
				// The three arguments are written in parameter order, and the remote side must
				// read them in that same order; writeString also accepts null.
				data.writeString(str);
				data.writeString(str2);
				data.writeString(str3);
				remote.transact(1, data, reply, 0);
				
				reply.readException();
				result = reply.readString();
			} catch (Exception e) {
				result = null;
			} finally {
				data.recycle();
				reply.recycle();
			}
			
			return result;
		}
	}
}
