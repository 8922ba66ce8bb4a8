// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.builder;

public class ConfigBuilder {
    public ConfigBuilder() {
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setPrimaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        return null;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setSecondaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setTertiaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setMultiProcess(boolean a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setLabel(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setContext(android.content.Context a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setSettings(java.lang.Object a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setDatabase(java.lang.Object a0) {
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setDebug(boolean a0) {
        return this;
    }
    public java.lang.Object build() {
        return null;
    }
}
