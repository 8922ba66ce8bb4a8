// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ad.meta.info.AdMetaInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.meta.info;

public class AdMetaInfo extends com.bytedance.sdk.openadsdk.api.model.ad.AdRequest {
    public AdMetaInfo() {
    }
    public java.lang.String getTrackJson() {
        return null;
    }
}
