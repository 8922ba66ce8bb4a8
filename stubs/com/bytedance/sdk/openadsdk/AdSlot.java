// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.AdSlot (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public AdSlot() {
    }
    public static class Builder {
        public Builder() {
        }
        public com.bytedance.sdk.openadsdk.AdSlot build() {
            return null;
        }
        public void setPrimeRit(java.lang.String a0) {
        }
    }
}
