// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheRecord {
    private java.lang.String key;
    private java.lang.String subKey;
    private java.lang.String url;
    private java.lang.String source;
    private java.lang.String data;
    private java.lang.Long timestamp;
    private java.lang.String urlKey;
    private java.lang.String imgBg;
    private java.lang.String exp;
    private java.lang.String templateUrl;
    private java.lang.Long timeMillis;
    public CacheRecord() {
    }
    public java.lang.String getContent() {
        return data;
    }
    public java.lang.String getExp() {
        return exp;
    }
    public java.lang.String getImgBg() {
        return imgBg;
    }
    public java.lang.String getKey() {
        return key;
    }
    public java.lang.String getTemplateUrl() {
        return templateUrl;
    }
    public java.lang.Long getTimeMillis() {
        return timeMillis;
    }
    public java.lang.Long getTimestamp() {
        return timestamp;
    }
    public java.lang.String getUrlKey() {
        return urlKey;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setExp(java.lang.String a0) {
        this.exp = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setImgBg(java.lang.String a0) {
        this.imgBg = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setKey(java.lang.String a0) {
        this.key = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setTemplateUrl(java.lang.String a0) {
        this.templateUrl = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setTimeMillis(java.lang.Long a0) {
        this.timeMillis = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setTimestamp(java.lang.Long a0) {
        this.timestamp = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setUrl(java.lang.String a0) {
        this.url = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setUrlKey(java.lang.String a0) {
        this.urlKey = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setSource(java.lang.String a0) {
        this.source = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setSubKey(java.lang.String a0) {
        this.subKey = a0;
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord setData(java.lang.String a0) {
        this.data = a0;
        return this;
    }
}
