// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.control.AdSdkManagerFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.control;

public class AdSdkManagerFactory {
    public AdSdkManagerFactory() {
    }
}
