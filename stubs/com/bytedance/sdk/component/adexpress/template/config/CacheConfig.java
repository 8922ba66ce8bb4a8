// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.template.config.CacheConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

public class CacheConfig {
    public CacheConfig() {
    }
    public java.lang.Object newRequest() {
        return null;
    }
}
