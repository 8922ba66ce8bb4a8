// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public MediationAdSlot() {
    }
    public static class Builder {
        public Builder() {
        }
        public java.lang.Object setUseSurfaceView(boolean a0) {
            return null;
        }
    }
}
