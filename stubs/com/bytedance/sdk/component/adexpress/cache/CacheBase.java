// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.cache.CacheBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

public class CacheBase {
    public CacheBase() {
    }
    public boolean downloadChildren(java.util.Map<java.lang.String,com.bytedance.sdk.component.adexpress.template.model.AdTemplate2> a0) {
        return false;
    }
    public boolean downloadMetadata(com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Metadata a0) {
        return false;
    }
    public boolean downloadResources(java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> a0) {
        return false;
    }
    public boolean downloadUrl(java.lang.String a0) {
        return false;
    }
    public java.io.File getCacheDirectory() {
        return null;
    }
    public static boolean isDifferent(com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a0, com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a1) {
        return false;
    }
    public java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> loadChildren(com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a0, com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a1) {
        return null;
    }
    public java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> loadResources(com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a0, com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a1) {
        return null;
    }
    public static boolean matches(com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a0, java.lang.String a1) {
        return false;
    }
    public static void remove(java.io.File a0, com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a1, java.lang.String a2) {
    }
    public void reportError(int a0) {
    }
    public void saveResources(java.util.List<com.bytedance.sdk.component.adexpress.template.model.AdTemplate2.Resource> a0) {
    }
    public static void write(java.io.File a0, com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 a1, java.lang.String a2) {
    }
}
