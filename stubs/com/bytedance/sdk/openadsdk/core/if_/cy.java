// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.if_.cy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.if_;

public class cy {
    private static final cy INSTANCE = new cy();
    private final com.bytedance.sdk.component.v.NetworkClient client = new com.bytedance.sdk.component.v.NetworkClient();

    public cy() {
    }
    public static cy vf() {
        return INSTANCE;
    }
    public com.bytedance.sdk.component.v.NetworkClient s() {
        return client;
    }
}
