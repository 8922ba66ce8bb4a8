// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.LinkResultCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class LinkResultCallback {
    public com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerWidget widget;
    public LinkResultCallback() {
    }
    public LinkResultCallback(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, com.bytedance.adsdk.ugeno.view.BaseWidget a2) {
    }
}
