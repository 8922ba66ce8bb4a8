// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateModel (the SDK is not in this build): the
// template request built by chained setters, handed on as the TemplateParams it fills; only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateModel extends TemplateParams {
    private java.lang.String hash;
    private java.lang.String data;
    private java.lang.String adType;
    public TemplateModel() {
    }
    public static com.bytedance.sdk.component.adexpress.template.model.TemplateModel create() {
        return new TemplateModel();
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setId(java.lang.String a0) {
        id = a0;
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setHash(java.lang.String a0) {
        hash = a0;
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setUrl(java.lang.String a0) {
        url = a0;
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setData(java.lang.String a0) {
        data = a0;
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setVersion(java.lang.String a0) {
        version = a0;
        return this;
    }
    public com.bytedance.sdk.component.adexpress.template.model.TemplateModel setAdType(java.lang.String a0) {
        adType = a0;
        return this;
    }
}
