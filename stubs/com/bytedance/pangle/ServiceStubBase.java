// Stand-in for the Pangle SDK's com.bytedance.pangle.ServiceStubBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class ServiceStubBase {
    public ServiceStubBase() {
    }
    public static class Stub {
        public Stub() {
        }
        public android.os.IBinder asBinder() {
            return null;
        }
        public boolean bindService(android.content.Intent a0, com.bytedance.pangle.IServiceConnection a1, int a2, java.lang.String a3) throws android.os.RemoteException {
            return false;
        }
        public android.content.ComponentName startService(android.content.Intent a0, java.lang.String a1) {
            return null;
        }
        public boolean stopService(android.content.Intent a0, java.lang.String a1) {
            return false;
        }
        public void unbindService(com.bytedance.pangle.IServiceConnection a0) {
        }
    }
}
