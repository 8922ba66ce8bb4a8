// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.model.DbCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class DbCache {
    public DbCache() {
    }
    public java.lang.Object setEnabled(boolean a0) {
        return null;
    }
}
