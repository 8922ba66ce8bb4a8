// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.CacheMeta (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheMeta {
    public CacheMeta() {
    }
    public java.lang.String getGroupKey() {
        return null;
    }
    public java.lang.Object getId() {
        return null;
    }
    public java.lang.String getKey() {
        return null;
    }
    public boolean getName() {
        return false;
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
