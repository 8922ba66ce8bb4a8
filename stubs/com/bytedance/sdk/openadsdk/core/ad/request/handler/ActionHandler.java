// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ad.request.handler.ActionHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

public interface ActionHandler {
    java.lang.Object resultFunction = null;
    java.lang.Object url = null;
    default com.bytedance.sdk.openadsdk.core.download.listener.ActionListener buildCallback(java.util.Map a0) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener createListener(java.util.Map a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return null;
    }
    default boolean execute(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return false;
    }
    default boolean handle(java.util.Map a0) {
        return false;
    }
}
