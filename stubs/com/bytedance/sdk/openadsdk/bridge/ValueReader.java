// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.ValueReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class ValueReader {
    public ValueReader() {
    }
    public static java.lang.Object from(java.lang.Object a0) {
        return null;
    }
}
