// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api;

public class MediationManager {
    public MediationManager() {
    }
}
