// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.load.CacheValidator (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load;

public class CacheValidator {
    public CacheValidator() {
    }
    public static boolean validate(com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, boolean a2) {
        return false;
    }
}
