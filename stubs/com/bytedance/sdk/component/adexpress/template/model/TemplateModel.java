// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.model.TemplateModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateModel {
    public TemplateModel() {
    }
    public static java.lang.Object create() {
        return null;
    }
}
