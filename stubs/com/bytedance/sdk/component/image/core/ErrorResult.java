// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.ErrorResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ErrorResult {
    public ErrorResult() {
    }
    public ErrorResult(int a0, java.lang.String a1, java.lang.Throwable a2) {
    }
}
