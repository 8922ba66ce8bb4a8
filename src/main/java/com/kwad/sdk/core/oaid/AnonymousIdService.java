/*
 * Wraps a remote binder and fetches one identifier string from it in a single synchronous call
 * with transaction code 1, returning null instead of throwing when the call or the reply fails.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.runtime.StringDecoder;

public interface AnonymousIdService extends IInterface {
	
	final class AnonymousIdServiceProxy implements AnonymousIdService {
		private IBinder remote;
		
		public AnonymousIdServiceProxy(IBinder remote) {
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
				data.writeInterfaceToken(StringDecoder.decryptString(
						new byte[]{},
						169
				));
				// Flags 0 makes this a two-way call that blocks until the remote side has filled
				// the reply.
				remote.transact(1, data, reply, 0);
				
				reply.readException();
				result = reply.readString();
			} catch (Exception e) {
				result = null;
			} finally {
				reply.recycle();
				data.recycle();
			}
			
			return result;
		}
	}
}
