// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.intercept.PreloadException (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request.intercept;

public class PreloadException {
    public boolean success;
    public PreloadException() {
    }
    public PreloadException(boolean a0) {
    }
}
