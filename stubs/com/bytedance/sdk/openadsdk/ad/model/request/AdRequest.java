// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ad.model.request.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.model.request;

public class AdRequest extends com.bytedance.sdk.openadsdk.bridge.model.api.AdRequest {
    public AdRequest() {
    }
    public int getSdkType() {
        return 0;
    }
    public java.lang.CharSequence getSlotId() {
        return null;
    }
    public int getSlotType() {
        return 0;
    }
    public java.lang.String getCodeId() {
        return null;
    }
    public java.lang.String getBidAdm() {
        return null;
    }
}
