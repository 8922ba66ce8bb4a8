// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheRecord {
    public CacheRecord() {
    }
    public java.lang.String getContent() {
        return null;
    }
    public java.lang.Object getExp() {
        return null;
    }
    public java.lang.Object getImgBg() {
        return null;
    }
    public java.lang.String getKey() {
        return null;
    }
    public java.lang.String getTemplateUrl() {
        return null;
    }
    public java.lang.Object getTimeMillis() {
        return null;
    }
    public java.lang.Long getTimestamp() {
        return null;
    }
    public java.lang.CharSequence getUrlKey() {
        return null;
    }
    public java.lang.Object put(com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord a0) {
        return null;
    }
    public void setExp(java.lang.String a0) {
    }
    public void setImgBg(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setKey(java.lang.String a0) {
        return null;
    }
    public void setTemplateUrl(java.lang.String a0) {
    }
    public void setTimeMillis(java.lang.Long a0) {
    }
    public void setTimestamp(java.lang.Long a0) {
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setUrl(java.lang.String a0) {
        return null;
    }
    public void setUrlKey(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setSource(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setSubKey(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setData(java.lang.String a0) {
        return this;
    }
}
