// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateInfo (the SDK is not in this build):
// one cached template row (group, id, version, path, urls, keys, times). Only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateInfo {
    private String groupKey;
    private String id;
    private String version;
    private String path;
    private String urls;
    private String keys;
    private Long expireTime;
    private Long accessTime;
    private String appId;
    private String flag;
    private String url;
    private String name;

    public TemplateInfo() {
    }
    public Long getAccessTime() {
        return accessTime;
    }
    public Long getExpireTime() {
        return expireTime;
    }
    public String getGroupKey() {
        return groupKey;
    }
    public String getId() {
        return id;
    }
    public String getKeys() {
        return keys;
    }
    public String getName() {
        return name;
    }
    public String getPath() {
        return path;
    }
    public String getTemplateUrl() {
        return url;
    }
    public String getUrls() {
        return urls;
    }
    public Object getValue() {
        return null;
    }
    public String getVersion() {
        return version;
    }
    public void setAccessTime(Long accessTime) {
        this.accessTime = accessTime;
    }
    public TemplateInfo setAccessTime(long accessTime) {
        this.accessTime = accessTime;
        return this;
    }
    public TemplateInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }
    public TemplateInfo setFlag(String flag) {
        this.flag = flag;
        return this;
    }
    public TemplateInfo setGroupKey(String groupKey) {
        this.groupKey = groupKey;
        return this;
    }
    public TemplateInfo setId(String id) {
        this.id = id;
        return this;
    }
    public TemplateInfo setVersion(String version) {
        this.version = version;
        return this;
    }
    public TemplateInfo setPath(String path) {
        this.path = path;
        return this;
    }
    public TemplateInfo setUrls(String urls) {
        this.urls = urls;
        return this;
    }
    public TemplateInfo setKeys(String keys) {
        this.keys = keys;
        return this;
    }
    public TemplateInfo setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
        return this;
    }
    public TemplateInfo setUrl(String url) {
        this.url = url;
        return this;
    }
    public TemplateInfo setName(String name) {
        this.name = name;
        return this;
    }
}
