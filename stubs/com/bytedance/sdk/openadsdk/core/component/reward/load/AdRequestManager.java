// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.load;

public class AdRequestManager {
    public AdRequestManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager getInstance() {
        return null;
    }
    public void loadAd(com.bytedance.sdk.openadsdk.api.model.request.AdRequest a0, java.lang.String a1, int a2, com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestCallback a3) {
    }
}
