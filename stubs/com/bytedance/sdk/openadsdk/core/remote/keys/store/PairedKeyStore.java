// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.remote.keys.store.PairedKeyStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.remote.keys.store;

public class PairedKeyStore {
    public PairedKeyStore() {
    }
}
