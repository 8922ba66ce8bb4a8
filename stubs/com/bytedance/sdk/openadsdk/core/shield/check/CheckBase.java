// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.shield.check.CheckBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.shield.check;

public class CheckBase {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adContext;
    public android.content.Context context;
    public com.bytedance.sdk.openadsdk.core.config.ClickInfo clickInfo;
    public android.view.View targetView;

    public CheckBase() {
    }
    public int filter(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.shield.check.AdComponentHolder a1) {
        return 0;
    }
    public void setVideoCallback(com.bytedance.sdk.openadsdk.core.video.player.VideoController a0) {
    }
    public void setParams(java.util.Map<java.lang.String, java.lang.Object> a0) {
    }
}
