// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.controller.DownloadController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.controller;

public interface DownloadController {
    void start(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1);
}
