/*
 * Proxy that queries a remote service in two ways: getVersion reads back a string and
 * isTrackingLimited reads back an int, both through transaction code 1 but with separately decoded
 * interface tokens. Each call blocks for the reply and hides failures behind a default result.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public interface TrackingService extends IInterface {
	
	final class TrackingServiceProxy implements TrackingService {
		private IBinder remote;
		
		public TrackingServiceProxy(IBinder remote) {
			this.remote = remote;
		}
		
		public final java.lang.String getVersion() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			java.lang.String result;
			try {
				data.writeInterfaceToken(Base64Decryptor.decodeString(
						new byte[]{},
						19
				));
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
		
		public final boolean isTrackingLimited() {
			// false is the default, so any exception before the read leaves the result false.
			boolean z = false;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			
			try {
				data.writeInterfaceToken(StringDecoder.decryptString(
						new byte[]{},
						121
				));
				remote.transact(1, data, reply, 0);
				
				reply.readException();
				// A reply of 0 maps to true and any other value maps to false; for example, a
				// reply of 1 gives false.
				if (0 == reply.readInt()) {
					z = true;
				}
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}
			
			return z;
		}
		
		@Override
		public final IBinder asBinder() {
			return remote;
		}
	}
}
