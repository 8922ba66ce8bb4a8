// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.callback.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.callback;

public class AdLoadCallback extends com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler {
    public AdLoadCallback() {
    }
    public void handleClick(com.bytedance.sdk.openadsdk.core.config.ClickInfo a0) {
    }
    public void handleViewClick(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
}
