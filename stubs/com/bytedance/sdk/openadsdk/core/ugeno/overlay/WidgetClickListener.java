// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.WidgetClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public interface WidgetClickListener {
    void bindVideoItem(com.bytedance.adsdk.ugeno.view.BaseWidget a0);
}
