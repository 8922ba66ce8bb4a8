// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder (the SDK is not in this build): collects
// a log session's settings and builds its SessionConfig; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.builder;

/**
 * build() passes only the label and context to SessionConfig; the three cache policies,
 * multi-process flag, settings, database and debug flag are stored but never read, so they have no
 * effect in this stub.
 */
public class ConfigBuilder {
    private com.bytedance.sdk.component.ei.cache.policy.CachePolicy primaryPolicy;
    private com.bytedance.sdk.component.ei.cache.policy.CachePolicy secondaryPolicy;
    private com.bytedance.sdk.component.ei.cache.policy.CachePolicy tertiaryPolicy;
    private boolean multiProcess;
    private java.lang.String label;
    private android.content.Context context;
    private java.lang.Object settings;
    private java.lang.Object database;
    private boolean debug;
    public ConfigBuilder() {
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setPrimaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        this.primaryPolicy = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setSecondaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        this.secondaryPolicy = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setTertiaryPolicy(com.bytedance.sdk.component.ei.cache.policy.CachePolicy a0) {
        this.tertiaryPolicy = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setMultiProcess(boolean a0) {
        this.multiProcess = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setLabel(java.lang.String a0) {
        this.label = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setContext(android.content.Context a0) {
        this.context = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setSettings(java.lang.Object a0) {
        this.settings = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setDatabase(java.lang.Object a0) {
        this.database = a0;
        return this;
    }
    public com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder setDebug(boolean a0) {
        this.debug = a0;
        return this;
    }
    public com.bytedance.sdk.component.engine.api.SessionConfig build() {
        return new com.bytedance.sdk.component.engine.api.SessionConfig(label, context);
    }
}
