// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.LinkResultCallback (the SDK is not in this build): the web-link result listener the overlay widget registers; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class LinkResultCallback implements com.bytedance.sdk.openadsdk.core.deeplink.WebLinkHandler.ResultListener {
    public com.bytedance.sdk.openadsdk.core.ugeno.overlay.BaseWidget widget;
    public com.bytedance.sdk.openadsdk.core.config.AdModel model;
    public com.bytedance.adsdk.ugeno.view.BaseWidget clicked;
    public LinkResultCallback() {
    }
    public LinkResultCallback(com.bytedance.sdk.openadsdk.core.ugeno.overlay.BaseWidget a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, com.bytedance.adsdk.ugeno.view.BaseWidget a2) {
        this.widget = a0;
        this.model = a1;
        this.clicked = a2;
    }
    @Override
    public void onUrlResult(java.lang.String url, boolean isShowLandingPage) {
    }
    @Override
    public void onCompleted() {
    }
}
