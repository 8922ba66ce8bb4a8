// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.DbManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class DbManager {
    public DbManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.DbManager getInstance(android.content.Context a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.AppDatabase.Opener getOpener() {
        return null;
    }
}
