// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.bridge.SizeProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bridge;

public class SizeProvider {
    public SizeProvider() {
    }
    public int getHeight() {
        return 0;
    }
    public int getWidth() {
        return 0;
    }
}
