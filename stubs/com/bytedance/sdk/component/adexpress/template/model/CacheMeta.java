// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.CacheMeta (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheMeta {
    private String groupKey;
    private String id;
    private String version;

    public CacheMeta() {
    }
    public CacheMeta(String groupKey, String id, String version) {
        this.groupKey = groupKey;
        this.id = id;
        this.version = version;
    }
    public java.lang.String getGroupKey() {
        return groupKey;
    }
    public java.lang.String getId() {
        return id;
    }
    public java.lang.String getKey() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public java.lang.String getTemplateUrl() {
        return null;
    }
    public java.lang.Object getValue() {
        return null;
    }
    public java.lang.Object put(com.bytedance.sdk.component.adexpress.template.model.CacheMeta a0) {
        return null;
    }
}
