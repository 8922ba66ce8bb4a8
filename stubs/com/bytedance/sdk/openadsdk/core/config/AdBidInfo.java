// Stand-in for the Pangle SDK's ad bid info (AdModel.getAdBidInfo()): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdBidInfo {
    private boolean bidSuccess;
    private boolean bidLocked;
    public AdBidInfo() {
    }
    public boolean isBidSuccess() {
        return bidSuccess;
    }
    public boolean isBidLocked() {
        return bidLocked;
    }
}
