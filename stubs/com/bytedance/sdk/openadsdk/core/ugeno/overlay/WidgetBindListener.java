// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.WidgetBindListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public interface WidgetBindListener {
    void bindVideoData(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0);
    void resumeVideo(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0);
    void onWidgetDetached(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0);
}
