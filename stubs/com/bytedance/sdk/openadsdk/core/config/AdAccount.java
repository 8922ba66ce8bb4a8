// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdAccount (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdAccount {
    public AdAccount() {
    }
    public java.lang.String getAccountId() {
        return null;
    }
    public java.lang.String getAccountToken() {
        return null;
    }
    public java.lang.String getAnchorId() {
        return null;
    }
    public java.lang.String getExtraJson() {
        return null;
    }
    public java.lang.Object getInfo() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public java.lang.String getRoomId() {
        return null;
    }
    public void updateProgress(int a0) {
    }
}
