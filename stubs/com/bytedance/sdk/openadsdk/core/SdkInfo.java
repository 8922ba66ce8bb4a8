// Stand-in for the Pangle SDK's SDK-info record (AdSdkManager.getSdkInfo()): only the members the tree calls.
package com.bytedance.sdk.openadsdk.core;

public class SdkInfo {
    public SdkInfo() {
    }
    public java.lang.String getVersion() {
        return com.bytedance.sdk.openadsdk.core.SdkConfig.SDK_VERSION;
    }
}
