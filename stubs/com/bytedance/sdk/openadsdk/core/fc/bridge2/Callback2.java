// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class Callback2<T0> {
    public Callback2() {
    }
    public static java.lang.Object builder() {
        return null;
    }
}
