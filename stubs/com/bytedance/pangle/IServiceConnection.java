// Stand-in for the Pangle SDK's com.bytedance.pangle.IServiceConnection (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class IServiceConnection {
    public IServiceConnection() {
    }
    public void connected(android.content.ComponentName a0, android.os.IBinder a1) {
    }
    public boolean getConnectionId() {
        return false;
    }
}
