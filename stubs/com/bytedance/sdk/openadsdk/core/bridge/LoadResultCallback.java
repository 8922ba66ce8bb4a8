// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.bridge.LoadResultCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class LoadResultCallback {
    public LoadResultCallback() {
    }
    public void onResult(boolean a0, int a1, java.lang.String a2) {
    }
}
