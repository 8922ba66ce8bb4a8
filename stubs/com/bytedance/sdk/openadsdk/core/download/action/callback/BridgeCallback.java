// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.callback.BridgeCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.callback;

public interface BridgeCallback {
    default void onConfirmed() {
    }
}
