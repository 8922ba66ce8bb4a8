// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessConfig {
    public static final int BASE_URI = 1;
    public MultiProcessConfig() {
    }
}
