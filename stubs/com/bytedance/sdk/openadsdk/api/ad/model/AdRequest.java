// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.ad.model.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.model;

public class AdRequest {
    public AdRequest() {
    }
    public AdRequest(android.content.Context a0) {
    }
    public java.lang.CharSequence getAdUrl() {
        return null;
    }
    public float getBidPrice() {
        return 0;
    }
    public int getSdkType() {
        return 0;
    }
    public java.lang.String getSlotId() {
        return null;
    }
    public java.lang.Object getSlotType() {
        return null;
    }
}
