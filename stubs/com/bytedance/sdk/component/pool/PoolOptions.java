// Stand-in for the Pangle SDK's com.bytedance.sdk.component.pool.PoolOptions (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.pool;

public class PoolOptions {
    public PoolOptions() {
    }
    public static void setEnabled(boolean a0) {
    }
}
