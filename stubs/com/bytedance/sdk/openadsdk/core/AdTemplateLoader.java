// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdTemplateLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdTemplateLoader {
    public AdTemplateLoader() {
    }
    public static com.bytedance.sdk.openadsdk.core.AdTemplateLoader getInstance() {
        return null;
    }
    public void preload(java.lang.String a0) {
    }
}
