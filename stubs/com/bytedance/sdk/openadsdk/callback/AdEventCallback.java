// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.callback.AdEventCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.callback;

public interface AdEventCallback {
    static java.lang.Object getInstance() {
        return null;
    }
    default void onError() {
    }
    default void onPageFinished() {
    }
    default void onPageStarted() {
    }
}
