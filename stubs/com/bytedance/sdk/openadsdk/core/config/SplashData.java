// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.SplashData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class SplashData {
    public SplashData() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdContext() {
        return null;
    }
    public java.lang.Object getResponse() {
        return null;
    }
}
