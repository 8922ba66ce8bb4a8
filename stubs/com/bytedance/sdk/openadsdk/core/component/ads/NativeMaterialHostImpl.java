// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.ads.NativeMaterialHostImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.ads;

public class NativeMaterialHostImpl extends com.bytedance.sdk.openadsdk.ad.model.host.NativeMaterialHost {
    public NativeMaterialHostImpl() {
    }
    public NativeMaterialHostImpl(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, int adSlotType, com.bytedance.sdk.openadsdk.ad.model.request.AdRequest adRequest) {
    }
}
