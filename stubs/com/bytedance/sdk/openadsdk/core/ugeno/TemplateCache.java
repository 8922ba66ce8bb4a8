// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.TemplateCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCache {
    public TemplateCache() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
