// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault {
    public MediationSplashManagerDefault() {
    }
}
