// Stand-in for the Pangle SDK's com.bytedance.sdk.component.extra.store.ExtraParamsStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.extra.store;

public class ExtraParamsStore {
    public ExtraParamsStore() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
