// Stand-in for the Pangle SDK's com.bytedance.sdk.component.extra.store.ExtraParamsStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.extra.store;

public class ExtraParamsStore {
    public ExtraParamsStore() {
    }
    public static com.bytedance.sdk.component.extra.store.ExtraParamsStore getInstance() {
        return null;
    }
    public java.util.Map get(java.lang.String a0) {
        return null;
    }
}
