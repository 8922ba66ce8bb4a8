// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.runtime.env.RuntimeEnv (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.runtime.env;

public class RuntimeEnv {
    public RuntimeEnv() {
    }
    public static int getDefaultLevel() {
        return 0;
    }
}
