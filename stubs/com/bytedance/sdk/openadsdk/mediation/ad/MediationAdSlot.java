// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot (the SDK is not in this build): the
// mediation options of a request (surface view, muted, shake button), kept as given.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private boolean useSurfaceView;
    private boolean muted;
    private boolean splashShakeButton;

    public MediationAdSlot() {
    }
    public boolean isMuted() {
        return muted;
    }
    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder() {
        }
        public Builder setUseSurfaceView(boolean a0) {
            slot.useSurfaceView = a0;
            return this;
        }
        public Builder setMuted(boolean a0) {
            slot.muted = a0;
            return this;
        }
        public Builder setSplashShakeButton(boolean a0) {
            slot.splashShakeButton = a0;
            return this;
        }
        public MediationAdSlot build() {
            return slot;
        }
    }
}
