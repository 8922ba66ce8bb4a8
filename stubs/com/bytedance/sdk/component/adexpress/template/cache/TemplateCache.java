// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.cache.TemplateCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.cache;

public class TemplateCache {
    public TemplateCache() {
    }
    public java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> collectResources(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData a0, com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData a1) {
        return null;
    }
    public java.io.File getCacheDir() {
        return null;
    }
    public boolean hasAllResources(java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> a0) {
        return false;
    }
    public static boolean needsUpdate(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData a0, java.lang.String a1) {
        return false;
    }
    public static void removeConfig(java.io.File a0, com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData a1, java.lang.String a2) {
    }
    public static void saveConfig(java.io.File a0, com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateData a1, java.lang.String a2) {
    }
    public void storeResources(java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> a0) {
    }
}
