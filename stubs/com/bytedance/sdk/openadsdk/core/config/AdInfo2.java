// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdInfo2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdInfo2 {
    public AdInfo2() {
    }
    public java.lang.CharSequence getAppInfo() {
        return null;
    }
    public java.lang.String getBackupTemplateUrl() {
        return null;
    }
    public java.lang.Object getCustomData() {
        return null;
    }
    public java.lang.Object getDiffData() {
        return null;
    }
    public java.lang.Object getExtension() {
        return null;
    }
    public java.lang.String getId() {
        return null;
    }
    public java.lang.String getMeta() {
        return null;
    }
    public java.lang.Object getRenderConfig() {
        return null;
    }
    public java.lang.String getRenderType() {
        return null;
    }
    public java.lang.Object getStyleData() {
        return null;
    }
    public java.lang.String getTemplateData() {
        return null;
    }
    public java.lang.String getTemplateHash() {
        return null;
    }
    public java.lang.String getTemplateId() {
        return null;
    }
    public java.lang.String getTemplateUrl() {
        return null;
    }
    public java.lang.String getTemplateVersion() {
        return null;
    }
    public java.lang.CharSequence getUgenoData() {
        return null;
    }
    public void setAppInfo(java.lang.String a0) {
    }
    public void setCustomData(java.lang.String a0) {
    }
    public void setDiffData(java.lang.String a0) {
    }
    public void setExtension(java.lang.String a0) {
    }
    public void setRenderConfig(java.lang.String a0) {
    }
    public void setStyleData(java.lang.String a0) {
    }
    public void setTemplateData(java.lang.String a0) {
    }
    public void setTemplateHash(java.lang.String a0) {
    }
    public void setTemplateId(java.lang.String a0) {
    }
    public void setTemplateUrl(java.lang.String a0) {
    }
    public void setTemplateVersion(java.lang.String a0) {
    }
    public void setUgenoData(java.lang.String a0) {
    }
}
