// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.base.DownloadController (the SDK is not in this build): only the members its callers use. The same controller as download.api.DownloadController, which it extends.
package com.bytedance.sdk.openadsdk.core.download.base;

public interface DownloadController extends com.bytedance.sdk.openadsdk.core.download.api.DownloadController {
    default void destroy() {
    }
    default void resume() {
    }
    default java.lang.Object setBridgeCallback(int a0, java.lang.Object a1) {
        return null;
    }
    default java.lang.Object setDownloadListener(java.lang.Object a0) {
        return null;
    }
    default void setStateCallback(com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState.StateCallback a0) {
    }
    default void unbindActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
    }
    default void setAdType(int a0) {
    }
}
