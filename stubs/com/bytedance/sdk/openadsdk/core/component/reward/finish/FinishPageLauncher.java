// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.finish.FinishPageLauncher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.finish;

public class FinishPageLauncher {
    public FinishPageLauncher() {
    }
    public FinishPageLauncher(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
    }
    public void setPlaybackInfo(java.lang.Object a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.finish.view.FinishPage launch(java.lang.Object a0) {
        return null;
    }
    public void setPageOption(java.lang.Object a0) {
    }
}
