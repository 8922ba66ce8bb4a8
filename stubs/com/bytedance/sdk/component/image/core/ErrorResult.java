// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.ErrorResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class ErrorResult {
    public ErrorResult() {
    }
}
