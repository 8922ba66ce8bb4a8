// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.business.popup.AdSdkManagerFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

public class AdSdkManagerFactory {
    public AdSdkManagerFactory() {
    }
}
