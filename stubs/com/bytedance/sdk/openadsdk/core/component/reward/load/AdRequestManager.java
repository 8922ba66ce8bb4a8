// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.load;

public class AdRequestManager {
    public AdRequestManager() {
    }
    private static final com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager INSTANCE = new com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager();
    public static com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager getInstance() {
        return INSTANCE;
    }
    public void loadAd(com.bytedance.sdk.openadsdk.model.ad.request.AdRequest a0, java.lang.String a1, int a2, com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestCallback a3) {
    }
}
