// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.aidl.CallbackBroadcaster (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class CallbackBroadcaster {
    public CallbackBroadcaster() {
    }
    public static class PermissionCallbackStub {
        public PermissionCallbackStub() {
        }
        public PermissionCallbackStub(java.lang.Object a0) {
        }
    }
}
