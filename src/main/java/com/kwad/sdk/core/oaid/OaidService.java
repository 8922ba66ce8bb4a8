/*
 * Proxy implementing getOaid over a remote binder: it writes only the interface token, makes
 * transaction code 1 and reads one string back, turning any local or rethrown remote exception
 * into null.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.runtime.StringDecoder;

/**
 * @Title: OaidService
 */
public interface OaidService extends IInterface {
	String getOaid();
	
	final class OaidServiceProxy implements OaidService {
		private IBinder remote;
		
		public OaidServiceProxy(IBinder remote) {
			this.remote = remote;
		}
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
		
		@Override
		public final java.lang.String getOaid() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			java.lang.String result;
			try {
				data.writeInterfaceToken(StringDecoder.decryptString(
						new byte[]{},
						237
				));
				remote.transact(1, data, reply, 0);
				
				reply.readException();
				result = reply.readString();
			} catch (Exception e) {
				result = null;
			} finally {
				// Each parcel obtained above is returned to the pool here, whatever the outcome.
				reply.recycle();
				data.recycle();
			}
			
			return result;
		}
	}
}
