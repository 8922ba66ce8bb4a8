// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.AdSdkManagerFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class AdSdkManagerFactory {
    public AdSdkManagerFactory() {
    }
}
