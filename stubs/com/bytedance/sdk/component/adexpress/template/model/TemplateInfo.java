// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateInfo {
    public TemplateInfo() {
    }
    public java.lang.Object getAccessTime() {
        return null;
    }
    public java.lang.Object getExpireTime() {
        return null;
    }
    public java.lang.Object getGroupKey() {
        return null;
    }
    public java.lang.Object getId() {
        return null;
    }
    public java.lang.Object getKeys() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public java.lang.Object getPath() {
        return null;
    }
    public java.lang.String getTemplateUrl() {
        return null;
    }
    public java.lang.Object getUrls() {
        return null;
    }
    public java.lang.Object getValue() {
        return null;
    }
    public java.lang.Object getVersion() {
        return null;
    }
    public void setAccessTime(java.lang.Long a0) {
    }
    public void setAccessTime(long a0) {
    }
    public java.lang.Object setAppId(java.lang.String a0) {
        return null;
    }
    public void setFlag(java.lang.String a0) {
    }
    public java.lang.Object setGroupKey(java.lang.String a0) {
        return null;
    }
}
