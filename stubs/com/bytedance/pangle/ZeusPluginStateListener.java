// Stand-in for the Pangle SDK's com.bytedance.pangle.ZeusPluginStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class ZeusPluginStateListener {
    public ZeusPluginStateListener() {
    }
    public static void postStateChange(java.lang.String a0, int a1) {
    }
}
