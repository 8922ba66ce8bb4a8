// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.SdkManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkManager {
    public SdkManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.SdkManager getInstance() {
        return null;
    }
    public java.lang.String getUserId() {
        return null;
    }
}
