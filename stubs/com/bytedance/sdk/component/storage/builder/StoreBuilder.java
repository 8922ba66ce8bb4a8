// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.builder.StoreBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.builder;

public class StoreBuilder {
    public StoreBuilder() {
    }
    public com.bytedance.sdk.component.storage.builder.StoreBuilder forName(java.lang.String a0) {
        return null;
    }
    public com.bytedance.sdk.component.storage.builder.StoreBuilder setContext(android.content.Context a0) {
        return null;
    }
    public com.bytedance.sdk.component.storage.builder.StoreBuilder setMode(int a0) {
        return this;
    }
    public com.bytedance.sdk.component.storage.builder.StoreBuilder setCount(java.lang.Object a0) {
        return this;
    }
    public com.bytedance.sdk.component.storage.builder.StoreBuilder setInitialized(boolean a0) {
        return null;
    }
    public com.bytedance.sdk.component.storage.kv.KeyValueStore build() {
        return new com.bytedance.sdk.component.storage.kv.KeyValueStore();
    }
}
