// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressInteractionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface ExpressInteractionListener {
    void onBind(com.bytedance.adsdk.ugeno.view.UgenoWidget a0);
}
