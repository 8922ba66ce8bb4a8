/*
 * Proxy that asks a remote binder for an identifier string with transaction code 3, writing only
 * the interface token as the request and returning the reply string, or null on any failure.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto.Base64Decryptor;

public interface DeviceIdService extends IInterface {

	final class DeviceIdServiceProxy implements DeviceIdService {
		private final IBinder remote;
		
		public DeviceIdServiceProxy(IBinder remote) {
			this.remote = remote;
		}
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
		
		public final java.lang.String getID() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			java.lang.String result;
			try {
				data.writeInterfaceToken(Base64Decryptor.decodeString(
						new byte[]{},
						80
				));
				remote.transact(3, data, reply, 0);
				
				reply.readException();
				result = reply.readString();
			} catch (Exception e) {
				result = null;
			} finally {
				// Both parcels go back to the pool in finally, so the success and failure paths
				// alike release them.
				data.recycle();
				reply.recycle();
			}
			
			return result;
		}
	}
}
