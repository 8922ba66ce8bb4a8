// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.ad.model.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.model;

public class AdRequest {
    public AdRequest() {
    }
    public AdRequest(android.content.Context a0) {
    }
    public java.lang.Object getAdUrl() {
        return null;
    }
    public boolean getBidPrice() {
        return false;
    }
    public java.lang.Object getSdkType() {
        return null;
    }
    public java.lang.Object getSlotId() {
        return null;
    }
    public boolean getSlotType() {
        return false;
    }
}
