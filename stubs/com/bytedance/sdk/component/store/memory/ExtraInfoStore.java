// Stand-in for the Pangle SDK's com.bytedance.sdk.component.store.memory.ExtraInfoStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.store.memory;

public class ExtraInfoStore {
    public ExtraInfoStore() {
    }
    public static com.bytedance.sdk.component.store.memory.ExtraInfoStore getInstance() {
        return null;
    }
    public java.util.Map<java.lang.String,java.lang.Object> getExtras(java.lang.String a0) {
        return null;
    }
}
