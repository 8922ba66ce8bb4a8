// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.control.DownloadController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.control;

public class DownloadController {
    public DownloadController() {
    }
    public java.util.Map<? extends java.lang.String,? extends java.lang.Object> getExtraParams() {
        return null;
    }
    public java.lang.Object getModel() {
        return null;
    }
    public java.lang.Object onFallback(com.bytedance.sdk.openadsdk.core.config.AdModel a0, boolean a1) {
        return null;
    }
    public void setEnabled(boolean a0) {
    }
}
