// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.load;

public class AdRequestManager {
    public AdRequestManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
