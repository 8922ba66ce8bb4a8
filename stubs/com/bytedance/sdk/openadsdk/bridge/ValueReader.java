// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.ValueReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class ValueReader {
    public ValueReader() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.ValueReader from(java.lang.Object a0) {
        return new ValueReader();
    }
    public boolean booleanValue(int a0) {
        return false;
    }
}
