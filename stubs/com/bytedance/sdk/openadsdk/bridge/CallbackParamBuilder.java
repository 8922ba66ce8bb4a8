// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class CallbackParamBuilder {
    public CallbackParamBuilder() {
    }
    public static java.lang.Object create() {
        return null;
    }
}
