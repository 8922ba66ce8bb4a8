// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.adapter.client.splash.AdModelFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.client.splash;

public class AdModelFactory {
    public AdModelFactory() {
    }
    public static java.lang.Object create(java.lang.Object a0) {
        return null;
    }
}
