// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.action.AdSdkManagerFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.action;

public class AdSdkManagerFactory {
    public AdSdkManagerFactory() {
    }
}
