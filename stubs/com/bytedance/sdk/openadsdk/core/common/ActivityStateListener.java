// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.common.ActivityStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.common;

public interface ActivityStateListener {
    void onStateChanged(int a0);
}
