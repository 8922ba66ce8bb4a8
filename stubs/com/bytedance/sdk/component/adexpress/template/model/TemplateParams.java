// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateParams (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateParams {
    public java.lang.String appId;
    public java.lang.String flag;
    public java.lang.String id;
    public java.lang.String name;
    public java.lang.String url;
    public java.lang.String version;
    public TemplateParams() {
    }
}
