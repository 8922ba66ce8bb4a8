// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.config.SourceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.config;

public class SourceInfo {
    public SourceInfo() {
    }
    public com.bytedance.embedapplog.model.AppLogInfo getAdInfo() {
        return null;
    }
    public java.lang.String getType() {
        return null;
    }
}
