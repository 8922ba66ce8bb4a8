// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.base.DownloadController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.base;

public class DownloadController {
    public DownloadController() {
    }
    public void destroy() {
    }
    public void resume() {
    }
    public java.lang.Object setBridgeCallback(int a0, java.lang.Object a1) {
        return null;
    }
    public java.lang.Object setDownloadListener(java.lang.Object a0) {
        return null;
    }
    public void setStateCallback(com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState.StateCallback a0) {
    }
    public void unbindActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
    }
    public void setAdType(int a0) {
    }
}
