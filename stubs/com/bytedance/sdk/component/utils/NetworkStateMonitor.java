// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.NetworkStateMonitor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkStateMonitor {
    public NetworkStateMonitor() {
    }
    public static void register(java.lang.Object a0, android.content.Context a1) {
    }
    public interface Listener {
        void onNetworkChanged(android.content.Context a0, android.content.Intent a1, boolean a2, int a3);
    }
}
