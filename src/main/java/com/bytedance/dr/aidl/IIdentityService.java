/*
 * Turns a raw IBinder into an IIdentityService. A local object that already implements the
 * interface is used as is; any other binder is wrapped in Proxy2, which only stores it for later
 * transactions.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import runtime.text.codec.core.impl.ByteStringDecoder;

public interface IIdentityService extends IInterface {
   abstract class Stub extends Binder implements IIdentityService {
      public static IIdentityService asInterface(IBinder b) {
         if(b == null) {
            return null;
         } else {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under the decoded descriptor; for a remote binder it yields null, which leads to the
            // proxy branch.
            IInterface iInterface = b.queryLocalInterface(ByteStringDecoder.decode(new byte[]{}, 118));
            return (IIdentityService)(iInterface != null && iInterface instanceof IIdentityService?(IIdentityService)iInterface:new IIdentityService.Stub.Proxy2(b));
         }
      }

      public static class Proxy2 implements IIdentityService {
         public IBinder remote;

         public Proxy2(IBinder iBinder) {
            this.remote = iBinder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
