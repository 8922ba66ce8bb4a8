// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.WidgetUpdateTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class WidgetUpdateTask implements java.lang.Runnable {
    public WidgetUpdateTask() {
    }
    public WidgetUpdateTask(java.lang.Object a0, java.lang.String a1, com.bytedance.adsdk.ugeno.view.BaseWidget a2) {
    }
    @Override
    public void run() {
    }
}
