// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.vf.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.vf;

// A load listener that remembers when it was made.
public interface s {
    long vf();

    void vf(int errorCode, String errorMessage);
}
