// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTM (the SDK is not in this build): a runtime annotation whose value its readers look up.
package com.bytedance.sdk.openadsdk;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface TTM {
    int value();
}
