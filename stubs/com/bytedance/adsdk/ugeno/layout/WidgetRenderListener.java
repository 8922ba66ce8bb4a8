// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.WidgetRenderListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public interface WidgetRenderListener {
    default void onItemShow(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1) {
    }
    default void onRenderEnd(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1) {
    }
    void onRenderStart();
}
