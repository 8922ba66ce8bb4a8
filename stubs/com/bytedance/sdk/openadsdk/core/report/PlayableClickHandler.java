// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class PlayableClickHandler {
    public PlayableClickHandler() {
    }
    public java.lang.Object getComponent(java.lang.Class a0) {
        return null;
    }
    public void onClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
}
