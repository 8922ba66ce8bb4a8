// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.EmptyView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class EmptyView extends android.view.View {
    // the view that watches the ad's container for its show and clicks
    public EmptyView(android.content.Context context, android.view.View container, int timeoutMillis) {
        super(context);
    }
    public void bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
    }
    public void handleEvent(java.lang.String a0) {
    }
    public void setAdType(int a0) {
    }
    public java.lang.Object setCallback(java.lang.Object a0) {
        return null;
    }
    public void setNeedCheckingShow(boolean a0) {
    }
    public static class Callback {
        public Callback() {
        }
        public void onClick() {
        }
        public void onDismiss() {
        }
        public void onShow(android.view.View a0, java.util.Map<java.lang.String, java.lang.Object> a1) {
        }
        public void onVisibilityChanged(boolean a0) {
        }
    }
}
