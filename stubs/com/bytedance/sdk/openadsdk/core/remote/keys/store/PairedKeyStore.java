// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.remote.keys.store.PairedKeyStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.remote.keys.store;

public class PairedKeyStore {
    public PairedKeyStore() {
    }
    public static java.lang.Object update(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
}
