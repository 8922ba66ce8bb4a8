// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.verify.code.store.SignCodeStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.verify.code.store;

public class SignCodeStore {
    public SignCodeStore() {
    }
    public static void update(java.lang.String a0, java.lang.String a1) {
    }
}
