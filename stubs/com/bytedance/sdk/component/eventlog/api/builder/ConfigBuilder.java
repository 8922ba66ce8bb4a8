// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.builder;

public class ConfigBuilder {
    public ConfigBuilder() {
    }
    public java.lang.Object setPrimaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        return null;
    }
}
