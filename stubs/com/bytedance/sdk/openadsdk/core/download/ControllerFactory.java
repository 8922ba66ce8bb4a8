// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.ControllerFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class ControllerFactory {
    public ControllerFactory() {
    }
    public static com.bytedance.sdk.openadsdk.core.download.api.DownloadTask create(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2, boolean a3) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.download.controller.DownloadController createController(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.Object a2, boolean a3) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.download.base.DownloadController createForAd(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2, boolean a3) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.download.base.DownloadController createForUrl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.config.AdModel a2, java.lang.String a3) {
        return null;
    }
}
