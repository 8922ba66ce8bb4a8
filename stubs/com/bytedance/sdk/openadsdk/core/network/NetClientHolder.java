// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.NetClientHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetClientHolder {
    public NetClientHolder() {
    }
    public static com.bytedance.sdk.openadsdk.core.network.NetClientHolder getInstance() {
        return null;
    }
    public java.lang.Object getClient() {
        return null;
    }
}
