/*
 * Declares a single OAID getter and a proxy that implements it over a remote binder, sending a
 * request that holds only the interface token under transaction code 1 and reading back one
 * string.
 */
package com.kwad.sdk.core.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.strings.codec.runtime.StringDecoder;

public interface OaidProvider extends IInterface {
	String getOAID();
	
	final class OaidProviderProxy implements OaidProvider {
		private IBinder remote;
		
		public OaidProviderProxy(IBinder paramIBinder) {
			this.remote = paramIBinder;
		}
		
		@Override
		public final java.lang.String getOAID() {
			Parcel localParcel1 = Parcel.obtain();
			Parcel localParcel2 = Parcel.obtain();
			java.lang.String result;
			try {
				localParcel1.writeInterfaceToken(StringDecoder.decryptString(
						new byte[]{},
						237
				));
				this.remote.transact(1, localParcel1, localParcel2,
						0);
				// readException rethrows any exception the remote side recorded, so a remote
				// failure lands in the catch and yields null.
				localParcel2.readException();
				result = localParcel2.readString();
			} catch (Exception localObject) {
				result = null;
			} finally {
				localParcel1.recycle();
				localParcel2.recycle();
			}
			return result;
		}
		
		@Override
		public final IBinder asBinder() {
			return this.remote;
		}
	}
}
