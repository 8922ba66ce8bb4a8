// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.listener.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.listener;

public class AdLoadCallback {
    public AdLoadCallback() {
    }
    public void onClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
}
