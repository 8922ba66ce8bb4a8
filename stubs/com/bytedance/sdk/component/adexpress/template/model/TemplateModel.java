// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateModel {
    public TemplateModel() {
    }
    public static com.bytedance.sdk.component.adexpress.template.model.TemplateModel create() {
        return null;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setId(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setHash(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setUrl(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setData(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setVersion(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setAdType(java.lang.String a0) {
        return null;
    }
}
