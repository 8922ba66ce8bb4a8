// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationManager {
    public MediationSplashManagerDefault() {
    }
}
