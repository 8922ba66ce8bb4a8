// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ErrorCodes (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ErrorCodes {
    public ErrorCodes() {
    }
    public static java.lang.String getMessage(int a0) {
        return null;
    }
}
